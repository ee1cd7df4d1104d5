/*
 * Keys report bit and byte lengths by delegating to their spec, so implementers supply only spec,
 * bytes and extractability.
 */
package com.ibm.health.common.crypto.key

import com.ibm.health.common.crypto.BitLengthSpec

sealed interface Key : BitLengthSpec {
    override val bitLength: Int
        get() = spec.bitLength

    override val byteLength: Int
        get() = spec.byteLength

    val spec: KeySpec

    fun toByteArray(): ByteArray

    val extractable: Boolean
}
