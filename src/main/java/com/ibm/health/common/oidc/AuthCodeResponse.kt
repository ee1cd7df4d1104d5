package com.ibm.health.common.oidc

/**
 * An auth code together with the request it was obtained for.
 */
data class AuthCodeResponse(val authCode: String, val request: AuthCodeRequest?)
