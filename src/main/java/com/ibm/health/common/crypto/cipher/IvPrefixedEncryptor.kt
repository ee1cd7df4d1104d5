package com.ibm.health.common.crypto.cipher

import com.ibm.health.common.crypto.random.secureRandom

/** Base class for encryptors that outputs an IV prefix. */
public abstract class IvPrefixedEncryptor(
    override val preferredIvLength: Int,
    authTagLength: Int
) : BaseEncryptor(authTagLength), IvEncryptor {
    private var nextIvValue: ByteArray? = null

    /** Gets the configured Next IV or generates a new one. */
    public fun generateNextIv(): ByteArray {
        // A configured IV is used once; otherwise a random IV of preferredIvLength bytes is made.
        val usedIv = nextIvValue ?: secureRandom.nextBytes(preferredIvLength)
        // Clearing it makes the next encryption get a new IV instead of reusing this one.
        nextIvValue = null
        return usedIv
    }

    /** Gets the configured Next IV or returns null. */
    public fun getNextIvOrNull(): ByteArray? {
        val usedIv = nextIvValue
        nextIvValue = null
        return usedIv
    }

    override fun setNextIv(nextIv: ByteArray) {
        require(nextIv.size == preferredIvLength) { "The IV must be $preferredIvLength bytes long." }
        check(isFirstTransform) { "The IV can't be changed in the middle of an unfinished encryption." }
        nextIvValue = nextIv
    }
}
