/*
 * Stand-in for the Android Keystore, the device's key store behind the JCA provider
 * "AndroidKeyStore", which the JVM and Robolectric don't have. It keeps entries in memory and
 * offers what AndroidKeyStore (com.ibm.health.common.crypto.keystore) calls: the KeyStore, AES key
 * generation and RSA/EC key pair generation from a KeyGenParameterSpec (the generated key is
 * stored under the spec's alias, pairs with a self-signed certificate), and KeyInfo for secret
 * keys. Keys are real JDK keys. Tests call StandInAndroidKeyStore.install().
 */
package standin.keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.ECGenParameterSpec
import java.security.spec.KeySpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactorySpi
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder

object StandInAndroidKeyStore {
    private class Entry(val key: Key, val chain: Array<Certificate>?)

    private val entries = ConcurrentHashMap<String, Entry>()

    /** Registers the provider "AndroidKeyStore" (once) and empties the store. */
    fun install() {
        entries.clear()
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(StandInProvider())
    }

    private class StandInProvider : Provider("AndroidKeyStore", "1.0", "Stand-in Android Keystore") {
        init {
            put("KeyStore.AndroidKeyStore", StoreSpi::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
            put("KeyPairGenerator.RSA", RsaPairGenerator::class.java.name)
            put("KeyPairGenerator.EC", EcPairGenerator::class.java.name)
            put("SecretKeyFactory.AES", SecretKeyInfoFactory::class.java.name)
        }
    }

    class StoreSpi : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.key
        override fun engineGetEntry(alias: String, protParam: java.security.KeyStore.ProtectionParameter?): java.security.KeyStore.Entry? {
            val entry = entries[alias] ?: return null
            return when (val key = entry.key) {
                is SecretKey -> java.security.KeyStore.SecretKeyEntry(key)
                is java.security.PrivateKey -> java.security.KeyStore.PrivateKeyEntry(key, entry.chain)
                else -> null
            }
        }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = entries[alias]?.chain
        override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.chain?.firstOrNull()
        /**
         * The creation date is the time of the call, not the time the key was stored as the
         * Android Keystore reports it.
         */
        override fun engineGetCreationDate(alias: String): Date? = entries[alias]?.let { Date() }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            entries[alias] = Entry(key, chain?.map { it }?.toTypedArray())
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("Encoded keys can't be imported")
        /**
         * Certificate entries are refused here, while the Android Keystore stores trusted
         * certificates under their own alias.
         */
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("Certificates alone can't be stored")
        override fun engineDeleteEntry(alias: String) {
            entries.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = entries.containsKey(alias)
        override fun engineSize(): Int = entries.size
        override fun engineIsKeyEntry(alias: String): Boolean = entries.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? =
            entries.entries.firstOrNull { it.value.chain?.firstOrNull() == cert }?.key
        /**
         * Both methods ignore their arguments, whereas the Android Keystore refuses a non-null
         * stream on load and throws on store.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private lateinit var spec: KeyGenParameterSpec
        private var random: SecureRandom? = null

        override fun engineInit(random: SecureRandom?) = throw IllegalStateException("A KeyGenParameterSpec is required")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw IllegalStateException("A KeyGenParameterSpec is required")
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
            this.random = random
        }

        override fun engineGenerateKey(): SecretKey {
            val generator = KeyGenerator.getInstance("AES")
            random?.let { generator.init(spec.keySize, it) } ?: generator.init(spec.keySize)
            // The key is an ordinary JDK key whose getEncoded gives its bytes, and the spec's
            // purposes, block modes and authentication settings are not enforced; Android Keystore
            // keys give null there and enforce those settings.
            return generator.generateKey().also { entries[spec.keystoreAlias] = Entry(it, null) }
        }
    }

    abstract class PairGenerator(private val algorithm: String) : KeyPairGeneratorSpi() {
        private lateinit var spec: KeyGenParameterSpec

        override fun initialize(keysize: Int, random: SecureRandom?) = throw IllegalStateException("A KeyGenParameterSpec is required")
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }

        override fun generateKeyPair(): KeyPair {
            val generator = KeyPairGenerator.getInstance(algorithm)
            when {
                spec.algorithmParameterSpec != null -> generator.initialize(spec.algorithmParameterSpec)
                algorithm == "EC" -> generator.initialize(ECGenParameterSpec("secp256r1"))
                else -> generator.initialize(spec.keySize)
            }
            val pair = generator.generateKeyPair()
            val name = X500Name("CN=${spec.keystoreAlias}")
            val signature = if (algorithm == "EC") "SHA256withECDSA" else "SHA256withRSA"
            val certificate = JcaX509CertificateConverter().setProvider(BouncyCastleProvider()).getCertificate(
                JcaX509v3CertificateBuilder(name, BigInteger.ONE, Date(0), Date(Long.MAX_VALUE / 2), name, pair.public)
                    .build(JcaContentSignerBuilder(signature).build(pair.private)),
            )
            entries[spec.keystoreAlias] = Entry(pair.private, arrayOf(certificate))
            return pair
        }
    }

    class RsaPairGenerator : PairGenerator("RSA")

    class EcPairGenerator : PairGenerator("EC")

    class SecretKeyInfoFactory : SecretKeyFactorySpi() {
        override fun engineGenerateSecret(keySpec: KeySpec): SecretKey = throw UnsupportedOperationException()

        /**
         * The requested spec class is ignored, and KeyInfo carries fixed values (not in secure
         * hardware, no purposes, no user authentication) whatever the key was generated with,
         * unlike Android, which reports the key's own.
         */
        override fun engineGetKeySpec(key: SecretKey, keySpec: Class<*>): KeySpec {
            val alias = entries.entries.first { it.value.key == key }.key
            return KeyInfo(
                alias, false, 0, key.encoded.size * 8, null, null, null, 0,
                emptyArray(), emptyArray(), emptyArray(), emptyArray(),
                false, 0, 0, false, false, false, false, false, false, 0, -1,
            )
        }

        override fun engineTranslateKey(key: SecretKey): SecretKey = key
    }
}
