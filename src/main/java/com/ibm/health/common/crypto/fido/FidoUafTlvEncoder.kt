package com.ibm.health.common.crypto.fido

import com.ibm.health.common.parser.ByteArrayEncoder

/**
 * Encodes TLV data.
 */
public class FidoUafTlvEncoder : ByteArrayEncoder() {

    /**
     * Writes raw data encoded as a TLV section, returning the TLV section.
     */
    public fun writeTlv(tag: FidoUafTag, value: ByteArray): ByteArray {
        // The start offset lets the returned slice hold only this section. Example: tag 0x2E0B
        // with a 3-byte value yields 0B 2E 03 00 and then the 3 bytes.
        val start = data.size
        writeLittleEndian(tag.value)
        // The length field is 16 bits, so values must stay below 65536 bytes.
        writeLittleEndian(value.size.toUShort())
        write(value)
        val end = data.size
        return data.slice(start until end).toByteArray()
    }

    /**
     * Writes a UTF-8 string encoded as a TLV section, returning the TLV section.
     */
    public fun writeTlv(tag: FidoUafTag, value: String): ByteArray =
        writeTlv(tag, value.encodeToByteArray())

    /**
     * Writes encoded data encoded as a TLV section, returning the TLV section.
     */
    public fun writeTlv(tag: FidoUafTag, block: FidoUafTlvEncoder.() -> Unit): ByteArray =
        writeTlv(tag, encodeFidoUafTlv(block))
}
