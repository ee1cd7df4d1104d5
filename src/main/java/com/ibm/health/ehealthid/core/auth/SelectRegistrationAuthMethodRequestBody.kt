/*
 * Request body that carries the chosen registration authentication method for serialization.
 */
package com.ibm.health.ehealthid.core.auth

import kotlinx.serialization.Serializable

@Serializable
internal data class SelectRegistrationAuthMethodRequestBody(val method: RegistrationAuthMethod)
