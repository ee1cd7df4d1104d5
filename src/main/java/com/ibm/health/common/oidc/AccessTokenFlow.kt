package com.ibm.health.common.oidc

import com.ibm.health.common.crypto.jose.JwtDecryptor
import com.ibm.health.common.http.util.FormRequestBuilder

/**
 * Exposes access token flows.
 */
public interface AccessTokenFlow {

    /**
     * Authorization Code Grant
     *
     * @param config The OAuth configuration to be used.
     * @param authCodeResponse The response returned by the implementation of
     * [AuthorizationCodeFlow.redirect].
     * @param idTokenDecryptor An optional request-specific JWT decryptor that will decrypt the
     * incoming ID token if it is enabled for JWE.
     * @param verifyIdToken Verify the ID token against the OIDC provider's public JWKS endpoint.
     * This can be set to `false` if the JWT decryptor is also used to verify
     * the JWT signature.
     * @param block Used to include optional request parameters (where supported) on the
     * form-encoded authorization request to the token endpoint.
     * @return The access token plus additional information as specified by OAuth 2.0.
     */
    public suspend fun authCodeGrant(
        config: OAuthConfig,
        authCodeResponse: AuthCodeResponse,
        idTokenDecryptor: JwtDecryptor? = null,
        verifyIdToken: Boolean = true,
        block: FormRequestBuilder.() -> Unit = {}
    ): AccessTokenResponse

    /**
     * Client Credentials Grant
     *
     * @param config The OAuth configuration to be used.
     * @param clientSecret The client secret or access key will be used as the HTTP Basic Auth
     * password.
     * @param block Used to include optional request parameters (where supported) on the
     * form-encoded authorization request to the token endpoint.
     * @return The access token plus additional information as specified by OAuth 2.0.
     */
    public suspend fun clientCredentialsGrant(
        config: OAuthConfig,
        clientSecret: String,
        block: FormRequestBuilder.() -> Unit = {}
    ): AccessTokenResponse

    /**
     * Implicit Grant
     *
     * The access token is returned directly from the authorization request, not after an additional
     * authorization code exchange.
     *
     * @param config The OAuth configuration to be used.
     * @param block Used to include optional request parameters (where supported) on the
     * form-encoded authorization request to the token endpoint.
     * @return The access token plus additional information as specified by OAuth 2.0.
     */
    @Throws(OAuthStateVerificationException::class)
    public suspend fun implicitGrant(
        config: OAuthConfig,
        block: FormRequestBuilder.() -> Unit = {}
    ): AccessTokenResponse

    /**
     * Resource Owner Password Credentials Grant
     *
     * @param config The OAuth configuration to be used.
     * @param username The user's username.
     * @param password The user's password.
     * @param block Used to include optional request parameters (where supported) on the
     * form-encoded authorization request to the token endpoint.
     * @return The access token plus additional information as specified by OAuth 2.0.
     */
    public suspend fun passwordCredentialsGrant(
        config: OAuthConfig,
        username: String,
        password: String,
        block: FormRequestBuilder.() -> Unit = {}
    ): AccessTokenResponse

    /**
     * Security Token Exchange.
     *
     * @param config The OAuth configuration to be used.
     * @param subjectToken A security token that represents the identity of the party on behalf of
     * whom the request is being made.
     * @param subjectTokenType
     * An identifier that indicates the type of the security token in the `subjectToken` parameter.
     * @param resource
     * A URI that indicates the target service or resource where the client intends to use the
     * requested security token.
     * @param audience
     * The logical name of the target service where the client intends to use the requested
     * security token.
     * @param requestedTokenType
     * An identifier for the type of the requested security token.
     * If the requested type is unspecified, the issued token type is at the discretion of the
     * authorization server.
     * @param actorToken
     * A security token that represents the identity of the acting party.  Typically, this will
     * be the party that is authorized to use the requested security token and act on behalf of
     * the subject.
     * @param block An optional lambda scoped to the HTTP request builder.
     * @return
     * The access token plus additional information as specified by OAuth 2.0 Token Exchange.
     * */
    public suspend fun securityTokenExchange(
        config: OAuthConfig,
        subjectToken: String,
        subjectTokenType: String,
        resource: String? = null,
        audience: String? = null,
        requestedTokenType: String? = null,
        actorToken: ActorToken? = null,
        block: FormRequestBuilder.() -> Unit = {}
    ): AccessTokenResponse
}
