/*
 * Builds OkHttp clients whose TLS uses GematikSSLFactory with one of two root lists, plus the
 * public key pins collected so far. The ktor clients wrap such an OkHttp client and turn off
 * redirect following. The default client is built lazily once, so pins and root lists must be set
 * before it is first used.
 */
package com.ibm.health.common.http

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import java.security.Provider
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

/**
 * The JVM [HttpConfig]: OkHttp clients whose TLS goes through [GematikSSLFactory] (the platform
 * trust store, narrowed to the allowed root certificates) and the configured public key pins.
 */
public class JvmDefaultHttpConfig : HttpConfig {
    override var allowedAllIssuersRootCertificates: List<X509Certificate> = GematikSSLFactory.defaultIssuers
    /**
     * Both lists start as the same default issuers. Which one is used depends on
     * engineConfig.onlyAllowGematikAllowedCertificateIssuers.
     */
    override var allowedRootCertificates: List<X509Certificate> = GematikSSLFactory.defaultIssuers
    override var securityProvider: Provider = SSLContext.getDefault().provider

    /**
     * Pins only reach clients built after they are added.
     */
    private val publicKeyPins = mutableListOf<Pair<String, String>>()

    override fun pinPublicKey(pattern: String, pin: String) {
        publicKeyPins += pattern to pin
    }

    override fun okHttpClient(engineConfig: HttpEngineConfig, overrideSslFactory: SSLFactory?): OkHttpClient {
        // The list is picked inside lazy, so the root certificates read are the property values at
        // the first TLS check, not at the time the client is built.
        val sslFactory = overrideSslFactory ?: GematikSSLFactory(
            lazy {
                if (engineConfig.onlyAllowGematikAllowedCertificateIssuers) {
                    allowedRootCertificates
                } else {
                    allowedAllIssuersRootCertificates
                }
            },
            securityProvider,
        )
        return OkHttpClient.Builder()
            .sslFactory(sslFactory)
            .certificatePinner(
                CertificatePinner.Builder().apply { publicKeyPins.forEach { (pattern, pin) -> add(pattern, pin) } }.build(),
            )
            .build()
    }

    /**
     * This is built on first access and then shared, and later pins or provider changes don't
     * reach it.
     */
    override val okHttpClient: OkHttpClient by lazy { okHttpClient() }

    override fun ktorClient(
        okHttpClient: OkHttpClient,
        overrideSslFactory: SSLFactory?,
        engineConfig: HttpEngineConfig,
        block: HttpClientConfig<*>.() -> Unit,
    ): HttpClient = HttpClient(OkHttp) {
        engine {
            // newBuilder keeps the given client's pins and settings and swaps only the TLS
            // factory.
            preconfigured = overrideSslFactory?.let { okHttpClient.newBuilder().sslFactory(it).build() } ?: okHttpClient
        }
        // The OAuth flows read the redirects (code, errors, required actions) themselves.
        followRedirects = false
        // The block runs last, so it can override followRedirects and anything else set above.
        block()
    }

    override fun ktorClient(
        overrideSslFactory: SSLFactory,
        engineConfig: HttpEngineConfig,
        block: HttpClientConfig<*>.() -> Unit,
    ): HttpClient = ktorClient(okHttpClient(engineConfig, overrideSslFactory), null, engineConfig, block)

    /**
     * A config equal to a fresh HttpEngineConfig() reuses the shared client. Any other config
     * builds a new one.
     */
    override fun ktorClient(engineConfig: HttpEngineConfig, block: HttpClientConfig<*>.() -> Unit): HttpClient =
        ktorClient(
            if (engineConfig == HttpEngineConfig()) okHttpClient else okHttpClient(engineConfig),
            null,
            engineConfig,
            block,
        )
}
