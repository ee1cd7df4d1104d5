/*
 * Derives a raw shared secret from a peer public key or certificate, generating a private key of
 * the peer's spec when none is given and returning the key used together with the secret. Every
 * path ends in the two-argument function, which checks that the specs are equal and dispatches to
 * the JVM agreement code.
 */
package com.ibm.health.common.crypto.key

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.crypto.cert.X509Extension
import com.ibm.health.common.crypto.cert.X509ValidationException
import java.security.GeneralSecurityException

@Throws(X509ValidationException::class)
fun getSharedSecret(
    certificate: X509Certificate,
    privateKey: PrivateKey? = null,
): Pair<ByteArray, PrivateKey> {
    // Rejects a certificate whose key usage lacks key agreement before any key is generated.
    certificate.checkKeyUsage(X509Extension.KeyUsage.Usage.KeyAgreement, true)
    val key = privateKey ?: certificate.publicKey.spec.generate()
    return getSharedSecret(certificate.publicKey, key)
}

fun getSharedSecret(publicKey: EdPublicKey): Pair<ByteArray, EdPrivateKey> {
    val key = publicKey.spec.generate()
    val (bytes, _) = getSharedSecret(publicKey, key)
    return Pair(bytes, key)
}

fun getSharedSecret(publicKey: EcPublicKey): Pair<ByteArray, EcPrivateKey> {
    val key = publicKey.spec.generate()
    val (bytes, _) = getSharedSecret(publicKey, key)
    return Pair(bytes, key)
}

fun getSharedSecret(publicKey: PublicKey, privateKey: PrivateKey? = null): Pair<ByteArray, PrivateKey> {
    // The specs must be equal, so an X25519 private key with an X448 public key throws here.
    if (privateKey != null && privateKey.spec != publicKey.spec) {
        throw MismatchingKeySpec(privateKey.spec, publicKey.spec)
    }
    val key: PrivateKey = privateKey ?: publicKey.spec.generate()
    val bytes = try {
        when (val spec = key.spec) {
            is EdXdhKeySpec -> spec.internalDiffieHellman(key as EdPrivateKey, publicKey as EdPublicKey)
            is EcKeySpec -> spec.internalDiffieHellman(key as EcPrivateKey, publicKey as EcPublicKey)
            is EdDsaKeySpec -> throw UnsupportedKeySpec("EdDSA keys can't be used for key agreement (yet)")
            is RsaKeySpec -> throw UnsupportedKeySpec("RSA is not supported by getSharedSecret")
        }
    } catch (ex: GeneralSecurityException) {
        // JCA errors pass through unchanged; other non-fatal throwables, such as a failed cast
        // when the key classes differ, become UnsupportedKeySpec prefixed with the spec.
        throw ex
    } catch (ex: Throwable) {
        val message = "${key.spec}: $ex"
        if (ex.isFatal()) {
            throw ex
        }
        throw UnsupportedKeySpec(message, ex)
    }
    return Pair(bytes, key)
}
