package com.ibm.health.common.crypto.key

/**
 * Encodings of a public key.
 */
enum class PublicKeyFormat {
    /**
     * The key alone: the uncompressed point (0x04 ‖ X ‖ Y) for EC, the PKCS#1 RSAPublicKey for RSA,
     * the raw key for Edwards curves.
     */
    RAW,

    /** X.509 SubjectPublicKeyInfo (DER). */
    SPKI,
}
