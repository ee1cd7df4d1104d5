package com.ibm.health.common.crypto.kdf

/**
 * The HKDF extract step: [WithSalt] derives the pseudorandom key from [ikm] and a salt, [Skip] uses
 * [ikm] as the pseudorandom key.
 */
sealed class HkdfExtractConfig {
    abstract val ikm: ByteArray

    class Skip(override val ikm: ByteArray) : HkdfExtractConfig()

    class WithSalt(val salt: ByteArray, override val ikm: ByteArray) : HkdfExtractConfig()
}
