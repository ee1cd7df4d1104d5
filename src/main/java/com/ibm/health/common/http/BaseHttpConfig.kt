package com.ibm.health.common.http

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig

/**
 * Creates HTTP clients with the app's TLS settings.
 */
public interface BaseHttpConfig {
    public fun ktorClient(
        engineConfig: HttpEngineConfig = HttpEngineConfig(),
        block: HttpClientConfig<*>.() -> Unit = {},
    ): HttpClient
}

/**
 * Public key pins: [pin] (`sha256/<base64>`) is required for hosts matching [pattern].
 */
public interface PublicKeyPinningConfig {
    public fun pinPublicKey(pattern: String, pin: String)
}

/**
 * The TLS socket factory and the trust manager that checks the server's certificates.
 */
public interface SSLFactory {
    public val sslSocketFactory: javax.net.ssl.SSLSocketFactory
    public val trustManager: javax.net.ssl.X509TrustManager
}

private var httpConfigValue: HttpConfig? = null

/**
 * The app-wide HTTP configuration, [DefaultHttpConfig] unless set.
 */
public var httpConfig: HttpConfig
    get() = httpConfigValue ?: DefaultHttpConfig().also { httpConfigValue = it }
    set(value) {
        httpConfigValue = value
    }
