package com.ibm.health.ehealthid.ui.auth

import com.ibm.health.common.oidc.SessionToken

/**
 * The result of the auth flow.
 * - Token: a successfully acquired session token.
 * - RedirectUri: a URI to which client application needs to redirect to get to the next step.
 * - LoggedIn: Used in the PAR flow.
 */
sealed class EHealthIdAuthResult {
    data class Token(val token: SessionToken): EHealthIdAuthResult()
    data class RedirectUri(val uri: String): EHealthIdAuthResult()
    /**
     * Unlike the other results, this one carries no payload.
     */
    data object LoggedIn: EHealthIdAuthResult()
}
