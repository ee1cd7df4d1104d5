/*
 * Pairs a request URI and its expiresIn value with an AuthCodeRequest as one Serializable value.
 */
package com.ibm.health.ehealthidpar.core

import com.ibm.health.common.oidc.AuthCodeRequest
import java.io.Serializable

data class PushedAuthorisationData(val expiresIn: Int, val requestUri: String, val authCodeRequest: AuthCodeRequest) : Serializable
