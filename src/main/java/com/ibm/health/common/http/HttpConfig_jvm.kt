/*
 * Adds helpers that pin certificates through PublicKeyPinningConfig, plus the factory for the JVM
 * default HttpConfig. The helpers reduce each certificate to the string pin from OkHttp's
 * CertificatePinner.pin and pass it on with a host pattern. DefaultHttpConfig times the
 * construction of JvmDefaultHttpConfig and logs the duration when Lumber is enabled.
 */
package com.ibm.health.common.http

import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.http.util.getDnsSubjectAlternativeNames
import com.ibm.health.common.logging.Lumber
import java.security.cert.X509Certificate
import kotlin.time.TimeSource
import okhttp3.CertificatePinner
import timber.log.Timber

public fun PublicKeyPinningConfig.pinPublicKey(certs: List<X509Certificate>) {
    certs.forEach {
        // Each DNS subject alternative name becomes its own pattern; a certificate with no DNS
        // names pins nothing.
        it.getDnsSubjectAlternativeNames().forEach { pattern ->
            pinPublicKey(pattern, it)
        }
    }
}

public fun PublicKeyPinningConfig.pinPublicKey(pattern: String, certs: List<X509Certificate>) {
    certs.forEach { pinPublicKey(pattern, it) }
}

public fun PublicKeyPinningConfig.pinPublicKey(pattern: String, cert: X509Certificate) {
    pinPublicKey(pattern, CertificatePinner.pin(cert))
}

public fun DefaultHttpConfig(): HttpConfig {
    val mark = TimeSource.Monotonic.markNow()
    // The finally block also runs when construction throws, so the elapsed time is logged on
    // failure too.
    try {
        return JvmDefaultHttpConfig()
    } finally {
        // Logs how long creating the config took
        if (Lumber.enabled) {
            // Measured from the mark taken before construction started.
            val message = "MeasureTime(JvmDefaultHttpConfig): ${mark.elapsedNow()}"
            if (detectedUnitTests) {
                // listOfNotNull drops the null, so only the message is printed.
                println(listOfNotNull(message, null).joinToString("\n"))
            }
            val priority = Lumber.Priority.Verbose
            when (priority) {
                Lumber.Priority.Verbose -> Timber.v(null as Throwable?, message)
                Lumber.Priority.Debug -> Timber.d(null as Throwable?, message)
                Lumber.Priority.Info -> Timber.i(null as Throwable?, message)
                Lumber.Priority.Warning -> Timber.w(null as Throwable?, message)
                Lumber.Priority.Assert -> Timber.wtf(null as Throwable?, message)
                Lumber.Priority.Error -> Timber.e(null as Throwable?, message)
            }
        }
    }
}
