/*
 * Builds an OIDC error exception whose message combines the error code, description and optional
 * context.
 */
package com.ibm.health.common.oidc

class OidcAuthException(
    val context: String?,
    val error: String,
    val errorDescription: String?,
) : OidcException() {
    /**
     * For example, error "invalid_grant", description "expired" and a null context give
     * "invalid_grant: expired", with no parenthesised suffix.
     */
    public override val message: String =
        error + ": " + errorDescription + if (context != null) " (" + context + ")" else ""
}
