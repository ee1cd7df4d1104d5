/*
 * Builds a byte array by appending single bytes, byte arrays or fixed-width integers in a chosen
 * byte order. The integer forms append the bytes produced by the utility extensions, in the order
 * they produce them. Bytes build up in a growable list, and result copies them into a new array on
 * every read.
 */
package com.ibm.health.common.parser

import com.ibm.health.common.utils.writeBigEndian
import com.ibm.health.common.utils.writeLittleEndian

open class ByteArrayEncoder {

    protected val data = mutableListOf<Byte>()

    val size get() = data.size

    val result get() = data.toByteArray()

    fun write(b: Byte) {
        data.add(b)
    }

    /**
     * Keeps the same bit pattern, so 255u is stored as -1.
     */
    fun write(b: UByte) {
        data.add(b.toByte())
    }

    fun writeLittleEndian(value: Short) = write(value.writeLittleEndian())

    fun writeBigEndian(value: Short) = write(value.writeBigEndian())

    fun writeLittleEndian(value: UShort) = write(value.writeLittleEndian())

    fun writeBigEndian(value: UShort) = write(value.writeBigEndian())

    fun writeLittleEndian(value: Int) = write(value.writeLittleEndian())

    fun writeBigEndian(value: Int) = write(value.writeBigEndian())

    fun writeLittleEndian(value: UInt) = write(value.writeLittleEndian())

    fun writeBigEndian(value: UInt) = write(value.writeBigEndian())

    fun writeLittleEndian(value: Long) = write(value.writeLittleEndian())

    fun writeBigEndian(value: Long) = write(value.writeBigEndian())

    fun writeLittleEndian(value: ULong) = write(value.writeLittleEndian())

    fun writeBigEndian(value: ULong) = write(value.writeBigEndian())

    fun write(b: ByteArray) {
        data.addAll(b.toList())
    }

}
