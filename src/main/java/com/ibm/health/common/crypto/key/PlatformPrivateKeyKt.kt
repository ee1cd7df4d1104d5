/*
 * Derives the public half of a library private key; EdPrivateKey calls it while initialising its
 * publicKey. A platform key's stored public key is used first; otherwise the PKCS#8 bytes are
 * parsed with a BouncyCastle key factory for each key type.
 */
package com.ibm.health.common.crypto.key

import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import org.bouncycastle.jcajce.interfaces.EdDSAPrivateKey
import org.bouncycastle.jcajce.interfaces.XDHPrivateKey
import org.bouncycastle.jce.interfaces.ECPrivateKey
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.jce.spec.ECPublicKeySpec

@Suppress("CyclomaticComplexMethod", "TooGenericExceptionCaught", "TooGenericExceptionThrown")
internal fun PrivateKey.convertToPublicKey(): PublicKey {
    platformKey?.publicKey?.let { return it }

    return when (this) {
        is EcPrivateKey -> {
            val keyFact = KeyFactory.getInstance("ECDSA", BouncyCastleProvider())
            val ecSpec = keyFact.generatePrivate(PKCS8EncodedKeySpec(toByteArray())) as ECPrivateKey
            // The public point is the curve generator multiplied by the private scalar d, then
            // re-encoded through the factory.
            val ecPoint = ecSpec.parameters.g.multiply(ecSpec.d)
            val encodedBytes = keyFact.generatePublic(ECPublicKeySpec(ecPoint, ecSpec.parameters)).encoded
            encodedBytes.toPublicKey()
        }
        is EdPrivateKey -> {
            val keyFact = KeyFactory.getInstance(algorithmName, BouncyCastleProvider())
            // BouncyCastle EdDSA and XDH private keys expose their derived public key directly.
            when (val pk = keyFact.generatePrivate(PKCS8EncodedKeySpec(toByteArray()))) {
                is EdDSAPrivateKey -> {
                    val encodedBytes = pk.publicKey.encoded
                    encodedBytes.toPublicKey()
                }
                is XDHPrivateKey -> {
                    val encodedBytes = pk.publicKey.encoded
                    encodedBytes.toPublicKey()
                }
                else -> throw UnsupportedKeySpec("Unknown ED private key: ${pk::class}")
            }
        }
        is RsaPrivateKey -> {
            // RSA needs no parsing: the modulus and public exponent come straight from the private
            // key.
            RsaPublicKey(modulus, publicExponent)
        }
    }
}
