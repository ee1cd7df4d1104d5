/*
 * Holds a card response as a two-byte status word plus payload bytes, and compares both by value.
 * StatusWord packs SW1 and SW2 into one unsigned 16-bit number and derives its hex text and flags
 * once, at construction.
 */
package com.ibm.epa.smartcard.internal

data class ApduResponse(val trailer: StatusWord, val data: ByteArray) {
    override fun toString(): String =
        "trailer:${trailer} data:${data.toHexString()}"

    class StatusWord(@Suppress("MemberVisibilityCanBePrivate") val sw: UShort) {
        /**
         * Masking with 0xFF keeps negative bytes from sign-extending; e.g. sw1 0x90 and sw2 0x00
         * give 0x9000.
         */
        constructor(sw1: Byte, sw2: Byte) : this(
            ((sw1.toInt() and 0xFF) shl 8 or (sw2.toInt() and 0xFF)).toUShort()
        )

        val lowNibble = sw.toInt() and 0x000F
        val description = sw.formatToHexString(false)
        val hexCode = sw.formatToHexString(true)
        /**
         * Only the exact status 0x9000 counts as success.
         */
        val success = hexCode == "90 00"

        /**
         * The spaces are stripped to match the unspaced description, so any status from 0x63C0 to
         * 0x63CF matches; e.g. 0x63C2 gives true and lowNibble 2.
         */
        val hasRemainingRetries get() = description.startsWith("63 C".replace(" ", ""))

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StatusWord) return false

            return this.sw == other.sw
        }

        override fun hashCode(): Int {
            return sw.hashCode()
        }

        override fun toString(): String = description
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ApduResponse

        if (trailer != other.trailer) return false
        // Arrays compare by reference with ==, so the payload is compared by content.
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = trailer.hashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }
}
