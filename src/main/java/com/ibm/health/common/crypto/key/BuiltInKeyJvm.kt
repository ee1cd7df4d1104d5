/*
 * Converts between this library's key types and JCA keys, and picks the JCA algorithm name and
 * provider for each key spec. Conversion to JCA uses a wrapped platform key when one exists.
 * Otherwise it rebuilds the key from its bytes: raw bytes for AES, PKCS#8 for private keys and
 * X.509 for public keys. KeyFactory and KeyPairGenerator lookups follow one rule: use the spec's
 * provider if it has one, else the default JCA lookup.
 */
package com.ibm.health.common.crypto.key

import com.ibm.health.common.securityprovider.getBouncyCastleProvider
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.Provider
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.security.PrivateKey as JcaPrivateKey
import java.security.PublicKey as JcaPublicKey
import javax.crypto.SecretKey as JcaSecretKey
import javax.crypto.spec.SecretKeySpec as JcaSecretKeySpec

/**
 * Returns true only when a provider exists and its name starts with AndroidKeyStore, so a null
 * receiver gives false.
 */
internal fun Provider?.isAndroidKeyStore(): Boolean {
    return this?.name?.startsWith("AndroidKeyStore") == true
}

/**
 * Because the when is used as an expression, it must cover every SecretKey subtype. An AES key is
 * rebuilt from its raw bytes, with the name taken from its spec.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun SecretKey.toJvm(): JcaSecretKey {
    // First try to get the backing platform key if available
    platformKey?.key?.let { return it }

    // Otherwise create a new entity
    return when (this) {
        is AesSecretKey -> JcaSecretKeySpec(toByteArray(), (spec as SecretKeySpec).algorithmName)
    }
}

internal val SecretKeySpec.algorithmName: String
    @Suppress("NOTHING_TO_INLINE")
    inline get() {
        return when (this) {
            is AesKeySpec -> "AES"
        }
    }

/**
 * Public keys never reuse a platform key; they are always parsed again from their X.509 bytes
 * through the spec's KeyFactory.
 */
internal fun PublicKey.toJvm(): JcaPublicKey {
    @Suppress("DEPRECATION") val keySpec = X509EncodedKeySpec(toByteArray())
    return (this as AsymmetricKey).keyFactory.generatePublic(keySpec)
}

internal fun PrivateKey.toJvm(): JcaPrivateKey {
    // First try to get the backing platform key if available
    platformKey?.privateKey?.let { return it }

    // Otherwise create a new entity
    @Suppress("DEPRECATION") val keySpec = PKCS8EncodedKeySpec(toByteArray())
    return (this as AsymmetricKey).keyFactory.generatePrivate(keySpec)
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun JcaPublicKey.toKotlin(): PublicKey = encoded.toPublicKey()

@Suppress("NOTHING_TO_INLINE")
internal inline fun JcaPrivateKey.toKotlin(): PrivateKey = encoded.toPrivateKey()

/**
 * Converts only the private half of the pair, using its encoded bytes.
 */
internal fun KeyPair.toKotlin(): PrivateKey = private.toKotlin()

@Suppress("NOTHING_TO_INLINE")
internal inline val AsymmetricKey.keyFactory: KeyFactory
    get() = spec.getKeyFactory()

@Suppress("NOTHING_TO_INLINE")
internal inline fun AsymmetricKeySpec.getKeyFactory(): KeyFactory {
    // For example, NistP256secp256r1 has a null provider, so this falls back to
    // KeyFactory.getInstance("EC"), while BrainpoolP256r1 passes BouncyCastle explicitly.
    return provider?.let { KeyFactory.getInstance(algorithmName, it) }
        ?: KeyFactory.getInstance(algorithmName)
}

@Suppress("UNUSED")
internal fun AsymmetricKeySpec.getKeyPairGenerator(keyStore: KeyStore? = null): KeyPairGenerator {
    // A given key store's provider takes precedence over the spec's provider, and with neither the
    // default lookup is used.
    return (keyStore?.provider ?: provider)?.let {
        KeyPairGenerator.getInstance(algorithmName, it)
    } ?: KeyPairGenerator.getInstance(algorithmName)
}

@Suppress("NOTHING_TO_INLINE")
internal inline val AsymmetricKey.algorithmName: String
    get() = spec.algorithmName

@Suppress("NOTHING_TO_INLINE")
internal inline val AsymmetricKeySpec.algorithmName: String
    get() {
        return when (this) {
            // Use default algorithm names
            is EcKeySpec -> "EC"
            is RsaKeySpec -> "RSA"
            // Use the curve name as algorithm name
            is EdKeySpec -> curveName
        }
    }

@Suppress("NOTHING_TO_INLINE")
internal inline val AsymmetricKeySpec.provider: Provider?
    get() {
        // Each EC preset is listed by name rather than matched with is EcKeySpec, so adding a new
        // curve causes a compile error until a provider is chosen for it.
        return when (this) {
            // The NIST presets use the default provider
            EcKeySpec.NistP256secp256r1,
            EcKeySpec.NistP384secp384r1,
            EcKeySpec.NistP521secp521r1,
            -> null

            // All other algorithms use the BouncyCastle provider
            EcKeySpec.BrainpoolP256r1,
            EcKeySpec.BrainpoolP384r1,
            EcKeySpec.BrainpoolP512r1,
            EcKeySpec.Secp256k1,
            is EdKeySpec,
            is RsaKeySpec,
            -> getBouncyCastleProvider()
        }
    }
