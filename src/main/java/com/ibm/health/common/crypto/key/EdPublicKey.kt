/*
 * Parses a DER public key at construction and throws UnsupportedKeySpec unless its spec is an
 * Edwards curve spec.
 */
package com.ibm.health.common.crypto.key

class EdPublicKey(key: ByteArray) : BaseKey(key), PublicKey {
    override val spec: EdKeySpec = when (val keySpec = key.parseDerEncodedPublicKey().spec) {
        is EdKeySpec -> keySpec
        else -> throw UnsupportedKeySpec("Encoded bytearray does not contain an Edwards curve public key.")
    }
}
