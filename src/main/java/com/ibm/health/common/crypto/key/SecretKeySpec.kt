package com.ibm.health.common.crypto.key

/**
 * Specification of a symmetric key.
 */
sealed interface SecretKeySpec : KeySpec {
    /** Wraps the given raw key material. */
    fun create(data: ByteArray): SecretKey

    override fun generate(): SecretKey
}
