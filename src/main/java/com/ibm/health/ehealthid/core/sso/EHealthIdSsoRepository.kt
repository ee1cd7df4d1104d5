package com.ibm.health.ehealthid.core.sso

import com.ibm.health.common.crypto.key.PublicKey
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import io.ktor.http.Url

abstract class EHealthIdSsoRepository {
    /**
     * Sends the signed SSO session data and returns the next action
     * produced by [nextActionMapper].
     */
    @Throws(Throwable::class)
    abstract suspend fun <T : Action> sendSessionIdData(
        url: Url,
        signedData: String,
        publicKey: PublicKey,
        nextActionMapper: NextActionMapper<T>
    ): T
}
