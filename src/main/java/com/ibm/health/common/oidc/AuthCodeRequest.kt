package com.ibm.health.common.oidc

import io.ktor.http.Url
import java.io.Serializable

/**
 * An auth code flow request: the request URL together with the state, nonce and optional
 * PKCE verifier needed to verify the response.
 */
data class AuthCodeRequest(
    val urlString: String,
    val state: String,
    val nonce: String,
    val verifier: PkceVerifier?
) : Serializable {

    /**
     * Keeps the URL as a string field that serializes with the rest.
     */
    constructor(
        url: Url,
        state: String,
        nonce: String,
        verifier: PkceVerifier?
    ) : this(
        urlString = url.toString(),
        state = state,
        nonce = nonce,
        verifier = verifier
    )

    /**
     * Parsed again on every access.
     */
    val url: Url
        get() = Url(urlString)
}
