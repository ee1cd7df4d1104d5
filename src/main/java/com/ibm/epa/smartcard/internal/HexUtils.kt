/*
 * Converts between hex text and byte arrays, writing each byte as two uppercase digits with
 * optional space separators. HexUtils forwards to the same extension functions.
 */
package com.ibm.epa.smartcard.internal

/**
 * Spaces and newlines are dropped before pairing digits; an odd-length string parses its last
 * digit alone, e.g. "ABC" gives AB 0C, and non-hex characters throw NumberFormatException.
 */
fun String.parseHex(): UByteArray =
    replace(" ", "").replace("\n", "")
        .windowed(2, 2, true)
        .map { it.toUByte(16) }
        .toUByteArray()

fun UByteArray.hexString(separateWithSpaces: Boolean): String =
    joinToString(if (separateWithSpaces) " " else "") { byteToHex(it) }

/** No spaces */
fun ByteArray.toHexString(): String =
    toUByteArray().hexString(false)

/**
 * Pads to two digits, e.g. 0x0A gives "0A".
 */
fun byteToHex(byte: UByte): String =
    byte.toString(16).padStart(2, '0').uppercase()

fun String.hexToBytes(): ByteArray =
    parseHex().toByteArray()

fun ByteArray.toSpacedHexString(): String =
    toUByteArray().hexString(true)

internal fun UShort.formatToHexString(separateBytesWithSpaces: Boolean): String = with(toInt()) {
    // The high byte comes first, e.g. 0x63C2 gives "63C2", or "63 C2" with spaces.
    ubyteArrayOf((this ushr 8).toUByte(), this.toUByte()).joinToString(if (separateBytesWithSpaces) " " else "") { byteToHex(it) }
}

/** The hex helpers under the names the card sessions call them by. */
@OptIn(ExperimentalUnsignedTypes::class)
object HexUtils {
    fun bytesToHex(bytes: ByteArray): String = bytes.toHexString()

    fun bytesToSpacedHex(bytes: ByteArray): String = bytes.toSpacedHexString()

    fun bytesToHexString(bytes: UByteArray, separateWithSpaces: Boolean): String = bytes.hexString(separateWithSpaces)

    fun hexToBytes(hex: String): ByteArray = hex.hexToBytes()
}
