/*
 * Builds a TLS socket factory for one set of allowed issuers, an optional security provider and an
 * optional client certificate. Every piece is a lazy property, so nothing is built until
 * sslSocketFactory or trustManager is first read. Reading sslSocketFactory builds sslContext,
 * which pulls in keyManagerFactory and trustManager. trustManager is a CustomTrustManager over the
 * allowed issuers and delegateTrustManager. The companion holds the JVM default trust data, built
 * once and shared by all instances.
 */
package com.ibm.health.common.http

import com.ibm.health.common.crypto.cert.toJvm
import com.ibm.health.common.crypto.key.toJvm
import java.security.KeyStore
import java.security.Provider
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509ExtendedTrustManager
import javax.net.ssl.X509TrustManager

public open class GematikSSLFactory(
    protected val allowedIssuers: Lazy<List<X509Certificate>>,
    private val overrideSecurityProvider: Provider?,
    private val clientCert: HttpClientCert? = null,
) : SSLFactory {

    /**
     * Open so subclasses can swap the delegate; by default every instance shares the one JVM
     * default trust manager from the companion.
     */
    protected open val delegateTrustManager: X509ExtendedTrustManager by lazy {
        defaultDelegateTrustManager
    }

    override val trustManager: X509TrustManager by lazy {
        CustomTrustManager(allowedIssuers, delegateTrustManager)
    }

    val keyManagerFactory: KeyManagerFactory? by lazy {
        // With no client certificate, the context is initialized with null key managers and offers
        // no client certificate during the handshake.
        if (clientCert == null) return@lazy null
        val password = "password".toCharArray()
        val keyStore: KeyStore = KeyStore.getInstance("PKCS12")

        // Loading with null creates an empty in-memory keystore; setKeyEntry throws
        // KeyStoreException on a keystore that was never loaded.
        keyStore.load(null, null)
        keyStore.setKeyEntry(
            "client",
            clientCert.privateKey.toJvm(),
            password,
            arrayOf<Certificate>(clientCert.certificate.toJvm()),
        )

        KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply {
            init(keyStore, password)
        }
    }

    private val sslContext: SSLContext by lazy {
        // Uses the override provider's TLS implementation when one is given, else the platform
        // default provider.
        val instance = overrideSecurityProvider?.let { SSLContext.getInstance("TLS", it) } ?: SSLContext.getInstance("TLS")
        instance.init(
            keyManagerFactory?.keyManagers,
            arrayOf(trustManager),
            SecureRandom(),
        )

        instance
    }

    override val sslSocketFactory: SSLSocketFactory by lazy {
        // Wraps the context's factory so every socket it configures also gets
        // GematikAlgorithmConstraints.
        GematikSslSocketFactory(sslContext.socketFactory)
    }

    public companion object {

        /**
         * Concatenates the accepted issuers of all default trust managers and drops duplicates, so
         * a root listed by two managers appears once.
         */
        public val defaultIssuers: List<X509Certificate> by lazy {
            // Getting the default trust managers
            val trustManagerFactory: TrustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null keystore makes the factory use the platform's default trust store.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers ?: emptyArray()

            trustManagers.map { (it as X509TrustManager).acceptedIssuers.toList() }
                .fold(mutableListOf<X509Certificate>()) { acc, list -> acc += list;acc }
                // Filter all duplicates
                .distinct()
        }

        private val defaultDelegateTrustManager: X509ExtendedTrustManager by lazy {
            val trustManagerFactory: TrustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager?> = trustManagerFactory.trustManagers

            // Fails with IllegalStateException unless the platform yields exactly one manager and
            // it is an X509ExtendedTrustManager, so the cast below cannot fail.
            check(
                trustManagers.size == 1 &&
                    trustManagers.singleOrNull() is X509ExtendedTrustManager,
            ) { "Unexpected default trust managers: $trustManagers" }
            trustManagers[0] as X509ExtendedTrustManager
        }
    }
}
