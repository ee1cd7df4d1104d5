/*
 * Posts signed session-id data and the caller's public key through a JSON- and OAuth-configured
 * copy of the passed HTTP client, then turns the response into the next action via the supplied
 * mapper. That copy is built once at construction and uses the passed cookie storage, so session
 * cookies persist across calls.
 */
package com.ibm.health.ehealthid.core.sso

import com.ibm.health.common.crypto.key.PublicKey
import com.ibm.health.common.crypto.key.PublicKeyFormat
import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.oidc.configOAuthClient
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import io.ktor.client.HttpClient
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Url

class DefaultEHealthIdSsoRepository(
    sessionClient: HttpClient,
    cookiesStorage: CookiesStorage
) : EHealthIdSsoRepository() {
    private val cookieSessionClient = sessionClient.config {
        installJson()
        configOAuthClient(cookiesStorage)
    }

    override suspend fun <T : Action> sendSessionIdData(
        url: Url,
        signedData: String,
        publicKey: PublicKey,
        nextActionMapper: NextActionMapper<out T>
    ): T =
        cookieSessionClient.post(url) {
            // The public key is sent in SPKI encoding alongside the signed data.
            setBody(
                SignedSessionIdDataRequestBody(
                    signedData,
                    publicKey.toByteArray(PublicKeyFormat.SPKI)
                )
            )
        }.let {
            // The mapper alone decides which action the HTTP response becomes.
            nextActionMapper.mapAction(it)
        }
}
