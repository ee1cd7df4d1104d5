/*
 * Wraps a platform trust manager. Server chains must pass the delegate's checks and must then end
 * in one of the allowed issuers. Client checks are passed on unchanged. The issuer list is Lazy,
 * so it is resolved on the first server check or getAcceptedIssuers call.
 */
package com.ibm.health.common.http

import java.net.Socket
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLEngine
import javax.net.ssl.X509ExtendedTrustManager

/**
 * Checks certificates with [delegate] (the platform's trust store) and then requires the chain to
 * be issued by one of [allowedIssuers].
 */
public class CustomTrustManager(
    private val allowedIssuers: Lazy<List<X509Certificate>>,
    private val delegate: X509ExtendedTrustManager,
) : X509ExtendedTrustManager() {
    private fun checkIssuer(chain: Array<out X509Certificate>?) {
        // The last certificate is the top of the chain as sent. A null or empty chain is rejected.
        val last = chain?.lastOrNull() ?: throw CertificateException("Empty certificate chain")
        // A chain matches if its last certificate is itself an allowed one, or if it names an
        // allowed certificate's subject as issuer and its signature verifies with that key. A
        // failed verify is caught and counts as no match.
        val trusted = allowedIssuers.value.any { issuer ->
            issuer == last || (issuer.subjectX500Principal == last.issuerX500Principal && runCatching { last.verify(issuer.publicKey) }.isSuccess)
        }
        if (!trusted) throw CertificateException("Certificate issuer not allowed: ${last.issuerX500Principal}")
    }

    /**
     * The client checks apply only the delegate's rules, with no issuer restriction.
     */
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        delegate.checkClientTrusted(chain, authType)
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?, socket: Socket?) {
        delegate.checkClientTrusted(chain, authType, socket)
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?, engine: SSLEngine?) {
        delegate.checkClientTrusted(chain, authType, engine)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        // The delegate runs first, so its validation errors win, and the issuer rule is applied
        // only to chains it accepted.
        delegate.checkServerTrusted(chain, authType)
        checkIssuer(chain)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?, socket: Socket?) {
        delegate.checkServerTrusted(chain, authType, socket)
        checkIssuer(chain)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?, engine: SSLEngine?) {
        delegate.checkServerTrusted(chain, authType, engine)
        checkIssuer(chain)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = allowedIssuers.value.toTypedArray()
}
