// Stand-in for the sign-in service's TLS: the service (identity provider and broker) can't be had,
// and the SDK only calls it over https (it builds "https://{brokerHost}/..."). Ktor's CIO server has
// no TLS, so this makes a self-signed certificate at start (Bouncy Castle), writes it to a trust
// store file that clients select through the JVM's trust store settings, and terminates TLS in front
// of the plain CIO server (JDK SSLServerSocket, bytes piped both ways). Clients in this JVM trust it
// through the app's own HTTP setting (`httpConfig`, its TLS factory's trust delegate).
package standin.signin

import com.ibm.health.common.http.GematikSSLFactory
import com.ibm.health.common.http.HttpConfig
import com.ibm.health.common.http.HttpEngineConfig
import com.ibm.health.common.http.JvmDefaultHttpConfig
import com.ibm.health.common.http.SSLFactory
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import java.io.File
import java.math.BigInteger
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.Date
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509ExtendedTrustManager
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.BasicConstraints
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder

/** The server's certificate (for "localhost" and 127.0.0.1) and the trust store file holding it. */
class SignInCertificate(dir: File) {
    private val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()

    val certificate: X509Certificate = run {
        val name = X500Name("CN=localhost")
        val now = System.currentTimeMillis()
        val builder = JcaX509v3CertificateBuilder(
            name, BigInteger.valueOf(now), Date(now - 60_000), Date(now + 86_400_000L), name, keyPair.public,
        )
        builder.addExtension(Extension.basicConstraints, true, BasicConstraints(true))
        builder.addExtension(
            Extension.subjectAlternativeName, false,
            GeneralNames(arrayOf(GeneralName(GeneralName.dNSName, "localhost"), GeneralName(GeneralName.iPAddress, "127.0.0.1"))),
        )
        JcaX509CertificateConverter().getCertificate(
            builder.build(JcaContentSignerBuilder("SHA256withRSA").build(keyPair.private)),
        )
    }

    /** PKCS12 file with the certificate as a trusted entry (password [PASSWORD]), for clients outside this JVM. */
    val trustStore: File = File(dir, "signin-truststore.p12").also { file ->
        file.parentFile.mkdirs()
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        store.setCertificateEntry("signin", certificate)
        file.outputStream().use { store.store(it, PASSWORD.toCharArray()) }
    }

    internal fun sslContext(): SSLContext {
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        store.setKeyEntry("signin", keyPair.private, PASSWORD.toCharArray(), arrayOf(certificate))
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, PASSWORD.toCharArray()) }
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }

    /** TLS for the app's clients that trusts this certificate (the factory's platform delegate replaced). */
    fun sslFactory(): SSLFactory = object : GematikSSLFactory(lazy { listOf(certificate) }, null) {
        override val delegateTrustManager: X509ExtendedTrustManager by lazy {
            val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("signin", certificate) }
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }
                .trustManagers.first() as X509ExtendedTrustManager
        }
    }

    /** The app's HTTP setting with every client trusting this server: `httpConfig = certificate.httpConfig()`. */
    fun httpConfig(base: HttpConfig = JvmDefaultHttpConfig()): HttpConfig = object : HttpConfig by base {
        private val factory = sslFactory()
        override fun okHttpClient(engineConfig: HttpEngineConfig, overrideSslFactory: SSLFactory?): OkHttpClient =
            base.okHttpClient(engineConfig, overrideSslFactory ?: factory)
        override val okHttpClient: OkHttpClient by lazy { okHttpClient(HttpEngineConfig(), null) }
        override fun ktorClient(engineConfig: HttpEngineConfig, block: HttpClientConfig<*>.() -> Unit): HttpClient =
            base.ktorClient(okHttpClient, null, engineConfig, block)
    }

    companion object {
        const val PASSWORD = "signin"
    }
}

/** Accepts TLS on [port] (0: any free port) and pipes each connection to the plain server on [innerPort]. */
internal class TlsFront(certificate: SignInCertificate, port: Int, private val innerPort: Int) {
    private val server = certificate.sslContext().serverSocketFactory
        .createServerSocket(port, 50, InetAddress.getLoopbackAddress()) as SSLServerSocket
    val port: Int get() = server.localPort

    init {
        thread(isDaemon = true, name = "signin-tls") {
            while (!server.isClosed) {
                val outer = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { pipe(outer) }
            }
        }
    }

    private fun pipe(outer: Socket) {
        val inner = runCatching { Socket(InetAddress.getLoopbackAddress(), innerPort) }.getOrElse { outer.close(); return }
        thread(isDaemon = true) {
            runCatching { inner.getInputStream().copyTo(outer.getOutputStream()) }
            runCatching { outer.close() }
        }
        runCatching { outer.getInputStream().copyTo(inner.getOutputStream()) }
        runCatching { inner.shutdownOutput() }
    }

    fun close() = server.close()
}

internal fun freePort(): Int = ServerSocket(0).use { it.localPort }
