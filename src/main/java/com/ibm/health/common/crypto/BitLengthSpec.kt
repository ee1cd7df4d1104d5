package com.ibm.health.common.crypto

/**
 * A size in bits; [byteLength] is the number of whole bytes that hold it (521 bits give 66 bytes).
 */
interface BitLengthSpec {
    val bitLength: Int
    val byteLength: Int
        get() = (bitLength + Byte.SIZE_BITS - 1) / Byte.SIZE_BITS
}
