/*
 * Binds a server-supplied SSO session id to a P-256 key generated per instance id, then reuses
 * that binding on later redirects. handleAskSignedSsoSessionId generates the key, records the
 * session id with a timestamp, and sends the signed id and public key through the repository.
 * handleInitialRedirect later looks up that record by application id; if it is under an hour old,
 * it generates a fresh key. The old key signs the new public key, the new key signs the stored
 * session id, and both go onto the URL.
 */
package com.ibm.health.ehealthid.core.sso

import com.ensody.reactivestate.dispatchers
import com.ibm.health.common.crypto.jose.signCompactJws
import com.ibm.health.common.crypto.key.EcKeySpec
import com.ibm.health.common.crypto.key.EcPrivateKey
import com.ibm.health.common.crypto.keystore.KeyStore
import com.ibm.health.common.utils.base64.encodeBase64
import com.ibm.health.common.utils.base64.urlsafe
import com.ibm.health.common.crypto.key.PublicKeyFormat
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

class SsoManager(
    private val keyStore: KeyStore,
    private val ssoStorage: EHealthIdSsoStorage,
    private val ssoRepo: EHealthIdSsoRepository,
) {

    /*
    Here we have a session id, and we'll create a key, store the session data and send the signed session id
     */
    suspend fun <T : Action> handleAskSignedSsoSessionId(
        url: Url,
        instanceId: String,
        sessionId: String,
        nextActionMapper: NextActionMapper<T>,
    ): T {
        // The public key of this key travels with the signature so the receiver can verify it.
        val ecKey = generateAndStoreNewKeys(instanceId)
        // This timestamp is what handleInitialRedirect compares against its one-hour limit.
        ssoStorage.addSsoData(instanceId, SessionIdData(sessionId, Clock.System.now()))
        val signedSessionId = ecKey.signCompactJws(sessionId.encodeToByteArray())

        return ssoRepo.sendSessionIdData(
            url = url,
            signedData = signedSessionId,
            publicKey = ecKey.publicKey,
            nextActionMapper = nextActionMapper,
        )
    }

    suspend fun handleInitialRedirect(url: Url): Url {
        val signed = url.getAuthorizationDetails()
            ?.let {
                if (it.useSso) {
                    val applicationId = it.applicationId
                    ssoStorage.getSsoData()[applicationId]?.let { data ->
                        if (Clock.System.now() - data.createdAt < 1.hours) {
                            keyStore.getPrivateKey(applicationId)?.let { privateKey ->
                                // We have a key -> we can use it to sign
                                if (privateKey is EcPrivateKey) {
                                    // The old key must be read at the lookup above before this
                                    // call, since both use applicationId as the key store alias.
                                    val ecKey = generateAndStoreNewKeys(applicationId)
                                    // We sign the new public key with the original key
                                    val signedPublicKey =
                                        privateKey.signCompactJws(
                                            ecKey.publicKey.toByteArray(PublicKeyFormat.SPKI)
                                                .encodeBase64(urlsafe)
                                                .encodeToByteArray()
                                        )
                                    val signedSessionId =
                                        ecKey.signCompactJws(data.sessionId.encodeToByteArray())
                                    signedPublicKey to signedSessionId
                                } else {
                                    null
                                }
                            }
                        } else {
                            // Too old. Remove it and no SSO
                            ssoStorage.removeSsoData(applicationId)
                            null
                        }
                    }
                } else {
                    // No sso allowed
                    null
                }
            }
        // A null from any branch leaves the URL unchanged.
        return signed?.let { (signedPublicKey, signedSessionId) ->
            URLBuilder(url).apply {
                parameters.apply {
                    // Parameters are appended, so any existing query parameters remain.
                    append("signed_sso_session_id", signedSessionId)
                    append("signed_public_key", signedPublicKey)
                }
            }.build()
        } ?: url
    }

    private suspend fun generateAndStoreNewKeys(
        instanceId: String
    ): EcPrivateKey = withContext(dispatchers.default) {
        keyStore.generate(
            instanceId,
            EcKeySpec.NistP256secp256r1,
            true,
            true,
        )
    }
}
