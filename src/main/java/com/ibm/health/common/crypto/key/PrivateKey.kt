package com.ibm.health.common.crypto.key

/**
 * An asymmetric private key; [toByteArray] gives its PKCS#8 DER encoding.
 */
sealed interface PrivateKey : AsymmetricKey, DecryptionKey {
    val publicKey: PublicKey

    /** The platform's key when it is held by a key store, else null. */
    val platformKey: PlatformPrivateKey?
}
