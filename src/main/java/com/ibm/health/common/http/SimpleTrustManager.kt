/*
 * Checks TLS certificate chains from both clients and servers against a fixed list of issuer
 * certificates. All six check overloads do the same work: a null chain becomes an empty array, it
 * is converted with toKotlin, and the calling thread blocks in runBlocking while TrustStore.check
 * runs. The socket, engine and authType arguments are ignored, so every overload accepts or
 * rejects a chain in the same way.
 */
package com.ibm.health.common.http

import com.ibm.health.common.crypto.cert.toKotlin
import com.ibm.health.common.crypto.pki.TrustStore
import java.net.Socket
import java.security.cert.X509Certificate
import javax.net.ssl.SSLEngine
import javax.net.ssl.X509ExtendedTrustManager
import kotlinx.coroutines.runBlocking

/** Accepts client and server chains only if they can be verified against the [allowedIssuers]. */
internal class SimpleTrustManager(private val allowedIssuers: List<X509Certificate>) :
    X509ExtendedTrustManager() {
    /**
     * Built once when the manager is created and shared by every check call.
     */
    private val trustStore = TrustStore(allowedIssuers.toKotlin())

    override fun checkClientTrusted(
        chain: Array<out X509Certificate>?,
        authType: String?,
        socket: Socket?,
    ) = runBlocking {
        // runBlocking lets the suspending check run inside this synchronous API, and any exception
        // thrown by check propagates to the TLS caller.
        trustStore.check(chain.orEmpty().toKotlin())
    }

    override fun checkClientTrusted(
        chain: Array<out X509Certificate>?,
        authType: String?,
        engine: SSLEngine?,
    ) = runBlocking {
        trustStore.check(chain.orEmpty().toKotlin())
    }

    override fun checkClientTrusted(
        chain: Array<out X509Certificate>?,
        authType: String?,
    ) = runBlocking {
        trustStore.check(chain.orEmpty().toKotlin())
    }

    override fun checkServerTrusted(
        chain: Array<out X509Certificate>?,
        authType: String?,
        socket: Socket?,
    ) = runBlocking {
        trustStore.check(chain.orEmpty().toKotlin())
    }

    override fun checkServerTrusted(
        chain: Array<out X509Certificate>?,
        authType: String?,
        engine: SSLEngine?,
    ) = runBlocking {
        trustStore.check(chain.orEmpty().toKotlin())
    }

    override fun checkServerTrusted(
        chain: Array<out X509Certificate>?,
        authType: String?,
    ) = runBlocking {
        trustStore.check(chain.orEmpty().toKotlin())
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        // Returns a fresh array from the constructor list on each call.
        return allowedIssuers.toTypedArray()
    }
}
