package com.ibm.health.common.crypto.hash

import com.ibm.health.common.crypto.BitLengthSpec
import java.security.MessageDigest

/**
 * A hash function.
 */
sealed interface HashSpec : BitLengthSpec {
    fun create(): Hash = JvmHash(MessageDigest.getInstance(getHashAlgorithmName()))
}

/**
 * A hash function that can also be used as HMAC.
 */
sealed interface HMacSpec : HashSpec {
    fun create(key: ByteArray): HMac = JvmHMac(this, key)
}

/** The JCA name, e.g. `SHA-256`. */
fun HashSpec.getHashAlgorithmName(): String = toString()
