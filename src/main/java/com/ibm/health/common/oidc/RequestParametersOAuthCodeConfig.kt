/*
 * Pairs an OAuth code config with an optional PKCE challenge.
 */
package com.ibm.health.common.oidc

data class RequestParametersOAuthCodeConfig(
    val authCodeConfig: OAuthCodeConfig,
    val pkceChallenge: PkceChallenge?,
)
