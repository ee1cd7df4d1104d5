package com.ibm.epa.smartcard.tools

import com.ibm.epa.smartcard.internal.toSpacedHexString

/**
 * Command APDU (ISO/IEC 7816-4): header, optional data and the expected response length. Short
 * form unless the data exceed 255 bytes or more than 256 bytes are expected.
 */
@OptIn(ExperimentalUnsignedTypes::class)
class Apdu(
    val cla: UByte,
    val ins: UByte,
    val p1: UByte,
    val p2: UByte,
    val data: ByteArray? = null,
    val lengthExpected: ApduLength,
) {
    sealed class ApduLength {
        object NoLength : ApduLength()
        object ShortLength : ApduLength()
        object ExtendedLength : ApduLength()
        data class FixedLength(val length: Int) : ApduLength()
    }

    private val expected: Int = when (lengthExpected) {
        ApduLength.NoLength -> 0
        ApduLength.ShortLength -> 256
        ApduLength.ExtendedLength -> 65536
        is ApduLength.FixedLength -> lengthExpected.length
    }

    private val extended = (data?.size ?: 0) > 255 || expected > 256

    /** The Le field: empty, one byte (00 = 256) or, in extended form, two bytes (00 00 = 65536). */
    val le: UByteArray = when {
        expected == 0 -> ubyteArrayOf()
        extended -> ubyteArrayOf((expected shr 8).toUByte(), expected.toUByte())
        else -> ubyteArrayOf(expected.toUByte())
    }

    fun toBytes(): ByteArray {
        val lc = when {
            data == null -> ubyteArrayOf()
            extended -> ubyteArrayOf(0u, (data.size shr 8).toUByte(), data.size.toUByte())
            else -> ubyteArrayOf(data.size.toUByte())
        }
        // In extended form without data, a 00 byte comes before the two Le bytes.
        val lePrefix = if (extended && data == null && expected != 0) ubyteArrayOf(0u) else ubyteArrayOf()
        return (ubyteArrayOf(cla, ins, p1, p2) + lc).toByteArray() + (data ?: byteArrayOf()) + (lePrefix + le).toByteArray()
    }

    override fun toString(): String = toBytes().toSpacedHexString()
}
