package com.ibm.health.common.crypto.asn1

internal val asn1UtcTimeRegex = """(\d\d)(\d\d)(\d\d)(\d\d)(\d\d)(\d\d)?(Z|[+\-](\d\d)(\d\d))""".toRegex()
internal val asn1GeneralizedTimeRegex =
    """(\d\d\d\d)(\d\d)(\d\d)(\d\d)(\d\d)?(\d\d)?(\.\d\d\d)?(Z|[+\-](\d\d)(\d\d))""".toRegex()


/**
 * Bit length after the first byte's leading zeros. For example [0x01, 0x00] gives 16 - 7 = 9. An
 * empty array throws.
 */
internal fun ByteArray.getBigIntBitLength() = size * 8 - (this[0].toInt().
    and(0xFF).countLeadingZeroBits() - Int.SIZE_BITS + Byte.SIZE_BITS)
