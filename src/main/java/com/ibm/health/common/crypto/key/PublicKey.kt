package com.ibm.health.common.crypto.key

import com.ibm.health.common.crypto.asn1.Asn1Parser

/**
 * An asymmetric public key; [toByteArray] gives its X.509 SubjectPublicKeyInfo DER encoding.
 */
sealed interface PublicKey : AsymmetricKey, EncryptionKey {
    fun toByteArray(format: PublicKeyFormat): ByteArray = when (format) {
        PublicKeyFormat.SPKI -> toByteArray()
        // The uncompressed point for EC, else the content of the subjectPublicKey BIT STRING.
        PublicKeyFormat.RAW -> if (this is EcPublicKey) toUncompressed() else Asn1Parser(toByteArray()).run { sequence {
            skipAny()
            bitString { size, _ -> consume(size) }
        } }
    }
}
