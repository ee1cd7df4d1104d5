/*
 * Declares the HTTP setup contract, which adds root certificate lists, a security provider and
 * client factories to the base and pinning settings. okHttpClient is offered both as a property
 * and as a function that takes a per-call HttpEngineConfig and an optional SSLFactory. Ktor
 * clients come from either an SSLFactory or an existing OkHttpClient, plus an optional
 * configuration block.
 */
package com.ibm.health.common.http

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import java.security.Provider
import java.security.cert.X509Certificate
import okhttp3.OkHttpClient

/**
 * Needs implementation on platform.
 *
 * On JVM, [DefaultHttpConfig] provides one.
 */
public interface HttpConfig : BaseHttpConfig, PublicKeyPinningConfig {

    public var allowedAllIssuersRootCertificates: List<X509Certificate>

    public var allowedRootCertificates: List<X509Certificate>

    public fun ktorClient(
        overrideSslFactory: SSLFactory,
        engineConfig: HttpEngineConfig = HttpEngineConfig(),
        block: HttpClientConfig<*>.() -> Unit = {},
    ): HttpClient

    /**
     * Unlike the overload above, the SSLFactory here is optional because an OkHttpClient is
     * supplied.
     */
    public fun ktorClient(
        okHttpClient: OkHttpClient,
        overrideSslFactory: SSLFactory? = null,
        engineConfig: HttpEngineConfig = HttpEngineConfig(),
        block: HttpClientConfig<*>.() -> Unit = {},
    ): HttpClient

    public fun okHttpClient(
        engineConfig: HttpEngineConfig = HttpEngineConfig(),
        overrideSslFactory: SSLFactory? = null,
    ): OkHttpClient

    public val okHttpClient: OkHttpClient

    public var securityProvider: Provider
}
