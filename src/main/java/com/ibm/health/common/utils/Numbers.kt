package com.ibm.health.common.utils

import kotlin.experimental.and
import kotlin.math.abs

/**
 * Formats this number zero-padded to at least [length] digits, prefixed with "-" if negative.
 */
inline fun Int.format(length: Int): String =
    abs(this).toString().padStart(length, '0').let {
        // The sign is added after padding, so length counts digits only: (-5).format(3) == "-005".
        if (this < 0) "-$it" else it
    }

/**
 * Formats this number zero-padded to at least [length] digits, prefixed with "-" if negative.
 */
inline fun Long.format(length: Int): String =
    abs(this).toString().padStart(length, '0').let {
        // The sign is added after padding, so length counts digits only: (-42L).format(4) ==
        // "-0042".
        if (this < 0) "-$it" else it
    }

/**
 * Converts all bits of the contained bytes to booleans.
 *
 * The most-significant bits are put first, the least-significant bits last in the resulting list.
 *
 * @return A list with [8 * contained-bytes] elements in most-significant-bit first order.
 */
fun ByteArray.bitsToBooleans(): List<Boolean> = fold(arrayListOf<Boolean>()) { acc, b -> acc.addAll(b.bitsToBooleans()); acc }

/**
 * Converts all bits of this byte to booleans.
 *
 * The most-significant bit is put first, the least-significant bit last in the resulting list.
 *
 * @return A list with 8 booleans in most-significant-bit first order.
 */
fun Byte.bitsToBooleans(): List<Boolean> = buildList {
    (7 downTo 0).forEach {
        // The infix "and" binds tighter than "!=", so the masked byte is compared with zero. For
        // bit 7, (1 shl 7).toByte() is negative but still selects only the top bit.
        val value = (1 shl it).toByte() and this@bitsToBooleans != 0.toByte()
        add(value)
    }
}

/**
 * Encodes a positive integer into into a byte array using variable-length-quantities (big-endian).
 *
 * > Negative numbers are treated as very large positive numbers.
 *
 * The returned array will be at least 1 byte long.
 *
 * @param[value] An *unsigned* Integer to encode
 */
fun encodeVariableLengthQuantity(value: Int): ByteArray {
    // Int.toULong sign-extends, so -1 encodes as the full 64-bit maximum and produces 10 bytes,
    // not 5.
    return encodeVariableLengthQuantity(value.toULong())
}

/**
 * Encodes an unsigned integer into a byte array using variable-length-quantities (big-endian).
 *
 * @param[value] The UInt to encode
 */
fun encodeVariableLengthQuantity(value: UInt): ByteArray {
    // UInt.toULong zero-extends, so UInt.MAX_VALUE encodes to 5 bytes.
    return encodeVariableLengthQuantity(value.toULong())
}

/**
 * Encodes a positive long into a byte array using variable-length-quantities (big-endian).
 *
 * > Negative numbers are treated as very large positive numbers.
 *
 * @param[value] The Long to encode
 */
fun encodeVariableLengthQuantity(value: Long): ByteArray {
    return encodeVariableLengthQuantity(value.toULong())
}

/**
 * Encodes a positive long into into a byte array using variable-length-quantities (big-endian).
 *
 * The returned array will be at least 1 byte long.
 *
 * @param[value] An *unsigned* ULong to encode
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun encodeVariableLengthQuantity(value: ULong): ByteArray {
    val resultBuffer = mutableListOf<UByte>()

    // Iterate appending to groups of 7 msbs (most-significant-bits = dropping contained right-most seven bits),
    // until the last "group" (the seven lsbs = least-significant-bits, contained in the right-most seven bits)
    var valueToEncode = value
    // Only the least-significant group, emitted first, lacks the 0x80 continuation bit. Every
    // group prepended after it sets the bit.
    var trailingBytePrefix = 0uL
    // Zero skips the loop and yields a single 0x00 byte, which is why the result is never empty.
    while (valueToEncode >= 128uL) {
        // Groups are inserted at index 0, so the most significant group ends up first. For
        // example, 300 gives 0x2C, then 2 with the continuation bit gives [0x82, 0x2C].
        resultBuffer.add(0, ((valueToEncode and 127uL) or trailingBytePrefix).toUByte())
        trailingBytePrefix = 128uL
        valueToEncode = valueToEncode shr 7
    }
    resultBuffer.add(0, ((valueToEncode and 127uL) or trailingBytePrefix).toUByte())

    // The unsigned values keep their bits, so bytes with the continuation bit set read as negative
    // Byte values.
    return resultBuffer.toUByteArray().asByteArray()
}

/**
 * Index 0 is the least significant byte. For 0x0102uL, index 0 is 0x02 and index 1 is 0x01.
 */
private fun ULong.littleEndianByteAtIndex(index: Int): Byte = ((this shr (index * 8)) and 0xffu).toByte()

/**
 * Write a number as big-endian to a byte-array.
 *
 * @param[number] Number to write into the array
 * @param[start] Index in this array to start writing at
 * @param[count] The count of bytes the caller wishes to receive
 * @return This array with [number] written as big-endian bytes
 */
fun ByteArray.writeBigEndian(number: ULong, start: Int, count: Int): ByteArray {
    // The array must hold start + count bytes. Otherwise the write fails with an
    // index-out-of-bounds exception after earlier bytes were already written.
    val stopIndex = start + count
    (start until stopIndex).forEach {
        // The last written position receives byte index 0. For 0x0102uL with start 0 and count 2,
        // this gives [0x01, 0x02]. Bytes above count are dropped, so sign-extended negative Short
        // and Int values still yield their two's-complement bytes.
        this[it] = number.littleEndianByteAtIndex(stopIndex - 1 - it)
    }
    return this
}

/**
 * Write a number as little-endian to a byte-array.
 *
 * @param[number] Number to write into the array
 * @param[start] Index in this array to start writing at
 * @param[count] The count of bytes the caller wishes to receive
 * @return This array with [number] written as little-endian bytes
 */
fun ByteArray.writeLittleEndian(number: ULong, start: Int, count: Int): ByteArray {
    // The array must hold start + count bytes. Otherwise the write fails with an
    // index-out-of-bounds exception.
    val stopIndex = start + count
    (start until stopIndex).forEach {
        this[it] = number.littleEndianByteAtIndex(it - start)
    }
    return this
}

/**
 * Write a number as big-endian to a byte-array.
 *
 * @param[number] Number to write into the array
 * @param[start] Start of the valid data (defaults to 0)
 * @return This array with [number] written as big-endian bytes
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun ByteArray.writeBigEndian(number: UShort, start: Int = 0): ByteArray = writeBigEndian(number.toULong(), start, 2)

/**
 * Write a number as little-endian to a byte-array.
 *
 * @param[number] Number to write into the array
 * @param[start] Start of the valid data (defaults to 0)
 * @return This array with [number] written as little-endian bytes
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun ByteArray.writeLittleEndian(number: UShort, start: Int = 0): ByteArray = writeLittleEndian(number.toULong(), start, 2)

/**
 * Write a number as big-endian to a byte-array.
 *
 * @param[number] Number to write into the array
 * @param[start] Start of the valid data (defaults to 0)
 * @return This array with [number] written as big-endian bytes
 */
fun ByteArray.writeBigEndian(number: Short, start: Int = 0): ByteArray = writeBigEndian(number.toULong(), start, 2)

/**
 * Write a number as little-endian to a byte-array.
 *
 * @param[number] Number to write into the array
 * @param[start] Start of the valid data (defaults to 0)
 * @return This array with [number] written as little-endian bytes
 */
fun ByteArray.writeLittleEndian(number: Short, start: Int = 0): ByteArray = writeLittleEndian(number.toULong(), start, 2)

/**
 * Write a number as big-endian to a byte-array.
 *
 * @param[number] Number to write into the array
 * @param[start] Start of the valid data (defaults to 0)
 * @return This array with [number] written as big-endian bytes
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun ByteArray.writeBigEndian(number: UInt, start: Int = 0): ByteArray = writeBigEndian(number.toULong(), start, 4)

/**
 * Write a number as little-endian to a byte-array.
 *
 * @param[number] Number to write into the array
 * @param[start] Start of the valid data (defaults to 0)
 * @return This array with [number] written as little-endian bytes
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun ByteArray.writeLittleEndian(number: UInt, start: Int = 0): ByteArray = writeLittleEndian(number.toULong(), start, 4)

/**
 * Write a number as big-endian to a byte-array.
 *
 * @param[number] Number to write into the array
 * @param[start] Start of the valid data (defaults to 0)
 * @return This array with [number] written as big-endian bytes
 */
fun ByteArray.writeBigEndian(number: Int, start: Int = 0): ByteArray = writeBigEndian(number.toULong(), start, 4)

/**
 * Write a number as little-endian to a byte-array.
 *
 * @param[number] Number to write into the array
 * @param[start] Start of the valid data (defaults to 0)
 * @return This array with [number] written as little-endian bytes
 */
fun ByteArray.writeLittleEndian(number: Int, start: Int = 0): ByteArray = writeLittleEndian(number.toULong(), start, 4)

/**
 * Write a number as big-endian to a byte-array.
 *
 * @param[number] Number to write into the array
 * @param[start] Start of the valid data (defaults to 0)
 * @return This array with [number] written as big-endian bytes
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun ByteArray.writeBigEndian(number: ULong, start: Int = 0): ByteArray = writeBigEndian(number, start, 8)

/**
 * Write a number as little-endian to a byte-array.
 *
 * @param[number] Number to write into the array
 * @param[start] Start of the valid data (defaults to 0)
 * @return This array with [number] written as little-endian bytes
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun ByteArray.writeLittleEndian(number: ULong, start: Int = 0): ByteArray = writeLittleEndian(number, start, 8)

/**
 * Write a number as big-endian to a byte-array.
 *
 * @param[number] Number to write into the array
 * @param[start] Start of the valid data (defaults to 0)
 * @return This array with [number] written as big-endian bytes
 */
fun ByteArray.writeBigEndian(number: Long, start: Int = 0): ByteArray = writeBigEndian(number.toULong(), start, 8)

/**
 * Write a number as little-endian to a byte-array.
 *
 * @param[number] Number to write into the array
 * @param[start] Start of the valid data (defaults to 0)
 * @return This array with [number] written as little-endian bytes
 */
fun ByteArray.writeLittleEndian(number: Long, start: Int = 0): ByteArray =
    writeLittleEndian(number.toULong(), start, 8)

/**
 * Write a byte as big-endian to a byte-array.
 *
 * @return A copy of the [Byte] in a byte array
 */
fun Byte.write(): ByteArray = byteArrayOf(this)

/**
 * Write a unsigned byte as big-endian to a byte-array.
 *
 * @return A copy of the [UByte] in a byte array
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun UByte.write(): ByteArray = byteArrayOf(this.toByte())

/**
 * Write a number as big-endian to a byte-array.
 *
 * @return A byte-array with [this] as big-endian byte array
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun UShort.writeBigEndian(): ByteArray = ByteArray(2).writeBigEndian(this)

/**
 * Write a number as little-endian to a byte-array.
 *
 * @return A byte-array with [this] as little-endian byte array
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun UShort.writeLittleEndian(): ByteArray = ByteArray(2).writeLittleEndian(this)

/**
 * Write a number as big-endian to a byte-array.
 *
 * @return A byte-array with [this] as big-endian byte array
 */
fun Short.writeBigEndian(): ByteArray = ByteArray(2).writeBigEndian(this)

/**
 * Write a number as little-endian to a byte-array.
 *
 * @return A byte-array with [this] as little-endian byte array
 */
fun Short.writeLittleEndian(): ByteArray = ByteArray(2).writeLittleEndian(this)

/**
 * Write a number as big-endian to a byte-array.
 *
 * @return A byte-array with [this] as big-endian byte array
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun UInt.writeBigEndian(): ByteArray = ByteArray(4).writeBigEndian(this)

/**
 * Write a number as little-endian to a byte-array.
 *
 * @return A byte-array with [this] as little-endian byte array
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun UInt.writeLittleEndian(): ByteArray = ByteArray(4).writeLittleEndian(this)

/**
 * Write a number as big-endian to a byte-array.
 *
 * @return A byte-array with [this] as big-endian byte array
 */
fun Int.writeBigEndian(): ByteArray = ByteArray(4).writeBigEndian(this)

/**
 * Write a number as little-endian to a byte-array.
 *
 * @return A byte-array with [this] as little-endian byte array
 */
fun Int.writeLittleEndian(): ByteArray = ByteArray(4).writeLittleEndian(this)

/**
 * Write a number as big-endian to a byte-array.
 *
 * @return A byte-array with [this] as big-endian byte array
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun ULong.writeBigEndian(): ByteArray = ByteArray(8).writeBigEndian(this)

/**
 * Write a number as little-endian to a byte-array.
 *
 * @return A byte-array with [this] as little-endian byte array
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun ULong.writeLittleEndian(): ByteArray = ByteArray(8).writeLittleEndian(this)

/**
 * Write a number as big-endian to a byte-array.
 *
 * @return A byte-array with [this] as big-endian byte array
 */
fun Long.writeBigEndian(): ByteArray = ByteArray(8).writeBigEndian(this)

/**
 * Write a number as little-endian to a byte-array.
 *
 * @return A byte-array with [this] as little-endian byte array
 */
fun Long.writeLittleEndian(): ByteArray = ByteArray(8).writeLittleEndian(this)

/**
 * Read a big endian unsigned value from a byte-array.
 *
 * The caller must ensure that the fields are correctly read.
 *
 * @param[size] The number of bytes to read
 * @return The value read from a byte array
 */
fun ByteArray.readBigEndian(start: Int, size: Int): ULong {
    // Bytes are shifted in from the right. [0x01, 0x02] reads as 0x0102, and with size above 8 the
    // leading bytes are shifted out.
    var value = 0uL
    (0 until size).forEach {
        // The mask is required because Byte.toULong sign-extends. Without it, a byte like 0x80
        // would set all upper bits of the result.
        value = value shl 8 or (this[start + it].toULong() and 0xffu)
    }
    return value
}

/**
 * Read a little endian unsigned value from a byte-array.
 *
 * The caller must ensure that the fields are correctly read.
 *
 * @param[size] The number of bytes to read
 * @return The value read from a byte array
 */
fun ByteArray.readLittleEndian(start: Int, size: Int): ULong {
    // The byte at offset n lands at bit 8 * n. [0x01, 0x02] reads as 0x0201.
    var value = 0uL
    (0 until size).forEach {
        // The mask is required because Byte.toULong sign-extends. Without it, a byte like 0x80
        // would fill every higher bit.
        value = value or ((this[start + it].toULong() and 0xffu) shl (it * 8))
    }
    return value
}

/**
 * Read a big-endian 16 bit unsigned value from the byte-array.
 *
 * @param[start] 0-based start index to the 2 bytes to convert.
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun ByteArray.readUShortBigEndian(start: Int = 0): UShort = readBigEndian(start, 2).toInt().toUShort()

/**
 * Read a little-endian 16 bit unsigned value from the byte-array.
 *
 * @param[start] 0-based start index to the 2 bytes to convert.
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun ByteArray.readUShortLittleEndian(start: Int = 0): UShort = readLittleEndian(start, 2).toInt().toUShort()

/**
 * Read a big-endian signed 16 bit value from the byte-array.
 *
 * @param[start] 0-based start index to the 2 bytes to convert.
 */
fun ByteArray.readShortBigEndian(start: Int = 0): Short = readBigEndian(start, 2).toInt().toShort()

/**
 * Read a little-endian signed 16 bit value from the byte-array.
 *
 * @param[start] 0-based start index to the 2 bytes to convert.
 */
fun ByteArray.readShortLittleEndian(start: Int = 0): Short = readLittleEndian(start, 2).toInt().toShort()

/**
 * Read a big-endian 32 bit unsigned value from the byte-array.
 *
 * @param[start] 0-based start index to the 4 bytes to convert.
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun ByteArray.readUIntBigEndian(start: Int = 0): UInt = readBigEndian(start, 4).toInt().toUInt()

/**
 * Read a little-endian 32 bit unsigned value from the byte-array.
 *
 * @param[start] 0-based start index to the 4 bytes to convert.
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun ByteArray.readUIntLittleEndian(start: Int = 0): UInt = readLittleEndian(start, 4).toInt().toUInt()

/**
 * Read a big-endian signed 32 bit value from the byte-array.
 *
 * @param[start] 0-based start index to the 4 bytes to convert.
 */
fun ByteArray.readIntBigEndian(start: Int = 0): Int = readBigEndian(start, 4).toInt()

/**
 * Read a little-endian signed 32 bit value from the byte-array.
 *
 * @param[start] 0-based start index to the 4 bytes to convert.
 */
fun ByteArray.readIntLittleEndian(start: Int = 0): Int = readLittleEndian(start, 4).toInt()

/**
 * Read a big-endian 64 bit unsigned value from the byte-array.
 *
 * @param[start] 0-based start index to the 8 bytes to convert.
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun ByteArray.readULongBigEndian(start: Int = 0): ULong = readBigEndian(start, 8)

/**
 * Read a little-endian 64 bit unsigned value from the byte-array.
 *
 * @param[start] 0-based start index to the 8 bytes to convert.
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun ByteArray.readULongLittleEndian(start: Int = 0): ULong = readLittleEndian(start, 8)

/**
 * Read a big-endian signed 64 bit value from the byte-array.
 *
 * @param[start] 0-based start index to the 8 bytes to convert.
 */
fun ByteArray.readLongBigEndian(start: Int = 0): Long = readBigEndian(start, 8).toLong()

/**
 * Read a little-endian signed 64 bit value from the byte-array.
 *
 * @param[start] 0-based start index to the 8 bytes to convert.
 */
fun ByteArray.readLongLittleEndian(start: Int = 0): Long = readLittleEndian(start, 8).toLong()

/**
 * Takes the lower [bitCount] bits of this number (starting from the least significant bit).
 *
 * E.g. `314.takeLowerBits(3) == 0b0011_1010.takeLowerBits(3) == 0b0010`
 *
 * @param[bitCount] How much of the number (containing bits starting from the right-most bit, up to [bitCount]) to preserve
 */
fun Int.takeLowerBits(bitCount: Int): Int {
    // Infix shr binds looser than "-", so the shift is 32 - bitCount. For bitCount 1..32 the mask
    // is bitCount one-bits. For example, 314 (0b1_0011_1010) with 3 bits keeps 0b010 = 2.
    return this and (UInt.MAX_VALUE shr 32 - bitCount).toInt()
}

/**
 * Takes the upper [bitCount] bits of this number (starting from the most significant bit).
 *
 * @param[bitCount] How much of the number (containing bits starting from the left-most bit, up to [bitCount]) to preserve
 */
fun Int.takeUpperBits(bitCount: Int): Int {
    // ushr fills with zeros, so the upper bits come back right-aligned and non-negative for
    // bitCount below 32. For example, 0x8000_0000.toInt().takeUpperBits(1) == 1.
    return this ushr 32 - bitCount
}
