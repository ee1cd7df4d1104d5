/*
 * Reads typed values from a byte array using the BaseParser cursor, with size acting as an end
 * offset into data that can be narrowed for a while. Every read goes through peek and consume,
 * which refuse to cross size and throw ParseError instead, so the inherited backtracking
 * combinators work on binary input. Multi-byte numbers are decoded from consumed slices by the
 * utility readers.
 */
package com.ibm.health.common.parser

import com.ibm.health.common.utils.decodeHex
import com.ibm.health.common.utils.encodeHex
import com.ibm.health.common.utils.readIntBigEndian
import com.ibm.health.common.utils.readIntLittleEndian
import com.ibm.health.common.utils.readLongBigEndian
import com.ibm.health.common.utils.readLongLittleEndian
import com.ibm.health.common.utils.readShortBigEndian
import com.ibm.health.common.utils.readShortLittleEndian
import com.ibm.health.common.utils.readUIntBigEndian
import com.ibm.health.common.utils.readUIntLittleEndian
import com.ibm.health.common.utils.readULongBigEndian
import com.ibm.health.common.utils.readULongLittleEndian
import com.ibm.health.common.utils.readUShortBigEndian
import com.ibm.health.common.utils.readUShortLittleEndian

open class ByteArrayParser(val data: ByteArray) : BaseParser() {

    /**
     * Exclusive end offset into data, not a length counted from position; withSize swaps it.
     */
    override var size = data.size

    /** Runs [block] with the input limited to [size] bytes and restores the previous limit afterwards. */
    fun <T> withSize(size: Int, consumeRemaining: Boolean = true, block: () -> T): T {
        // The new limit is an absolute index: with position 4 and size 10, block sees data[4] to
        // data[9]. On success the cursor either jumps to the limit, skipping unread bytes, or must
        // sit exactly on it. The finally restores the outer limit even when block throws.
        val initialSize = this.size
        this.size = size
        try {
            return block().also {
                if (consumeRemaining) position = size else end()
            }
        } finally {
            this.size = initialSize
        }
    }

    /**
     * Lets parser code write +bytes or +"hex" to match a literal.
     */
    operator fun ByteArray.unaryPlus(): ByteArray {
        return match(this)
    }

    operator fun String.unaryPlus(): ByteArray {
        return match(this)
    }

    fun peek(): Byte? = if (position < size) data[position] else null
    /**
     * Returns null instead of a short slice when fewer than count bytes remain before size.
     */
    fun peek(count: Int): ByteArray? = if (position + count <= size)
        data.sliceArray(position until position + count)
    else null

    fun consume(): Byte = (peek() ?: throw Error("Unexpected end of input. Expected 1 byte left."))
        .also { advance(1) }

    fun consume(count: Int): ByteArray =
        (peek(count) ?: throw Error("Unexpected end of input. Expected $count bytes left."))
            .also { advance(count) }

    /**
     * Reads from position up to the current limit; at the limit this returns an empty array.
     */
    fun consumeRemaining(): ByteArray = consume(size - position)

    fun consumeUByte(): UByte = consume().toUByte()

    fun consumeShortLittleEndian() = consume(2).readShortLittleEndian()

    fun consumeShortBigEndian() = consume(2).readShortBigEndian()

    fun consumeUShortLittleEndian() = consume(2).readUShortLittleEndian()

    fun consumeUShortBigEndian() = consume(2).readUShortBigEndian()

    fun consumeIntLittleEndian() = consume(4).readIntLittleEndian()

    fun consumeIntBigEndian() = consume(4).readIntBigEndian()

    fun consumeUIntLittleEndian() = consume(4).readUIntLittleEndian()

    fun consumeUIntBigEndian() = consume(4).readUIntBigEndian()

    fun consumeLongLittleEndian() = consume(8).readLongLittleEndian()

    fun consumeLongBigEndian() = consume(8).readLongBigEndian()

    fun consumeULongLittleEndian() = consume(8).readULongLittleEndian()

    fun consumeULongBigEndian() = consume(8).readULongBigEndian()

    fun match(value: Byte): Byte = match(byteArrayOf(value)).first()

    /**
     * Returns the matched bytes and advances past them. On a mismatch or too little input it
     * throws with the expected bytes in hex, and position stays where it was.
     */
    fun match(value: ByteArray): ByteArray {
        val peeked = peek(value.size)
        if (peeked != null && peeked.contentEquals(value)) {
            advance(value.size)
        } else throw Error("Expected ${value.encodeHex()}")
        return peeked
    }

    /**
     * The string is decoded as hex before matching.
     */
    fun match(value: String): ByteArray = match(value.decodeHex())
}
