/*
 * AES key specs for 128, 192 and 256 bits that wrap given or freshly random bytes as AesSecretKey
 * and map a bit length back to its spec.
 */
package com.ibm.health.common.crypto.key

import com.ibm.health.common.crypto.random.secureRandom

enum class AesKeySpec(override val bitLength: Int) : SecretKeySpec {
    Aes128(128), Aes192(192), Aes256(256);

    override fun create(data: ByteArray): AesSecretKey {
        // A byte count other than byteLength throws IllegalArgumentException.
        require(data.size == byteLength)
        return AesSecretKey(data)
    }

    override fun generate(): AesSecretKey {
        return create(secureRandom.nextBytes(byteLength))
    }

    companion object {
        fun fromBitLength(bitLength: Int): AesKeySpec {
            // singleOrNull returns null for zero or several matches, so any match here means
            // several. For example, 512 gives "Key with unsupported size."
            return entries
                .filter { it.bitLength == bitLength }
                .singleOrNull() ?: throw InvalidKeyLengthException(
                    if (entries.any { it.bitLength == bitLength }) {
                        "Multiple possible key specs matched the given bit length."
                    } else {
                        "Key with unsupported size."
                    }
                )
        }
    }
}
