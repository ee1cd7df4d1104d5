/*
 * Converts between raw bytes and BerTlv trees. parse moves one shared offset through the data,
 * reading a tag of one to three bytes, a short or 0x81/0x82 long-form length, then the value.
 * Constructed values are parsed again from a fresh stream over their own bytes. encodeList
 * reverses this, encoding children first so a parent's length is known. Malformed input raises
 * InvalidCardException, and values over 0xFFFF bytes raise InternalErrorException.
 */
package com.ibm.epa.smartcard.internal

import com.ibm.epa.smartcard.model.error.InternalErrorException
import com.ibm.epa.smartcard.model.error.InvalidCardException

class BerTlvCodec {

    /**
     * offset is the cursor that every read advances, and readByte throws once it passes the end.
     */
    internal data class ByteArrayStream(val data: ByteArray, var offset: Int) {
        fun readByte(): UByte = if (offset >= data.size) {
            throw InvalidCardException("Invalid BerTlv data: ${data.toHexString()}")
        } else {
            data[offset].toUByte().also { offset++ }
        }
    }

    internal fun parseList(stream: ByteArrayStream): TlvList<BerTlv> {
        val children = mutableListOf<BerTlv>()
        // The loop runs only while at least two bytes remain, so empty input gives an empty list
        // and a lone trailing byte is left unread.
        while (stream.offset < stream.data.size - 1) {
            val tag = mutableListOf<UByte>()
            val firstTagByte = stream.readByte()
            tag.add(firstTagByte)

            // Bit 0x20 of the first tag byte marks a constructed node, whose value is parsed as
            // nested TLVs.
            val isConstructed = (firstTagByte and 0x20.toUByte()) == 0x20.toUByte()

            // All five low bits set means the tag goes on, e.g. 5F is followed by a second byte.
            if ((firstTagByte and 0x1F.toUByte()) == 0x1F.toUByte()) {
                // tag is longer than 1 byte
                val secondTagByte = stream.readByte()
                tag.add(secondTagByte)
                // A second byte with its high bit set pulls in a third, and at most three tag
                // bytes are ever read.
                if ((secondTagByte and 0x80.toUByte()) == 0x80.toUByte()) {
                    // tag is longer than 2 bytes
                    val thirdTagByte = stream.readByte()
                    tag.add(thirdTagByte)
                }
            }

            // parse length field which can also be 1 up to 3 bytes long
            val firstLengthByte = stream.readByte()

            // Long form: 0x81 C8 gives 200 and 0x82 01 2C gives 300, while 0x80 or 0x83 and above
            // throw.
            val length = if ((firstLengthByte and 0x80.toUByte()) == 0x80.toUByte()) {
                val remainingLengthBytes = firstLengthByte.toInt() and 0x7F
                when (remainingLengthBytes) {
                    1 -> stream.readByte().toInt() and 0x00FF
                    2 -> {
                        (stream.readByte().toInt() and 0x00FF shl 8) or (stream.readByte().toInt() and 0x00FF)
                    }

                    else -> throw InvalidCardException("Invalid BerTlv length in data: ${stream.data.toHexString()}")
                }
            } else {
                firstLengthByte.toInt() and 0x000000FF
            }

            val dataEndIndex = stream.offset + length
            // Rejects a length that runs past the end of the data before the copy.
            if (dataEndIndex > stream.data.size) {
                throw InvalidCardException("Invalid BerTlv data: ${stream.data.toHexString()}")
            }
            val value = stream.data.copyOfRange(stream.offset, dataEndIndex)
            stream.offset += length

            if (isConstructed) {
                // The nested stream starts at 0 over the copied value, so children cannot read
                // beyond their parent.
                children += BerTlv.Constructed(tag.toUByteArray(), parseList(ByteArrayStream(value, 0)))
            } else {
                children += BerTlv.Primitive(tag.toUByteArray(), value)
            }
        }
        return TlvList(children)
    }

    fun parse(data: ByteArray): TlvList<BerTlv> = parseList(ByteArrayStream(data, 0))

    fun encode(berTlv: BerTlv): ByteArray {
        return encodeList(TlvList(listOf(berTlv)))
    }

    /**
     * Each encoded element is appended to the accumulator, keeping list order.
     */
    fun encodeList(berTlvList: TlvList<BerTlv>): ByteArray = berTlvList.fold(ubyteArrayOf()) { acc, berTlv ->
        val tag = berTlv.tag
        val value = when (berTlv) {
            is BerTlv.Primitive -> berTlv.value.toUByteArray()
            is BerTlv.Constructed -> encodeList(berTlv.children).toUByteArray()
        }
        val length = value.size

        // Picks the shortest form that fits, e.g. 100 gives 64, 200 gives 81 C8, and 300 gives 82
        // 01 2C.
        val lengthBytes = when {
            length <= 0x7F -> ubyteArrayOf(length.toUByte())
            length <= 0xFF -> ubyteArrayOf(0x81.toUByte(), length.toUByte())
            length <= 0xFFFF -> ubyteArrayOf(0x82.toUByte(), (length shr 8).toUByte(), (length and 0xFF).toUByte())
            else -> throw InternalErrorException("Too much data supplied for BerTlv: ${tag.hexString(false)} ${value.hexString(false)}")
        }

        acc + (tag + lengthBytes + value)
    }.toByteArray()
}
