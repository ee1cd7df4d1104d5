@file:JvmName("UUIDKt")

package com.ibm.health.common.crypto.uuid

import kotlin.experimental.and
import kotlin.experimental.or

/**
 * Masking with 0xff prevents sign extension. The version is the high nibble of byte 6, so 0x4A
 * gives 4.
 */
internal fun ByteArray.getUUIDVersion(): UUID.Version =
    UUID.Version.valueOf((this[6].toInt() and 0xff) ushr 4)

/**
 * Method use to set 4 bits of [this] to the represent the [version]
 * Example:
 *      0b00001111:
 *              - __'1111'__        //4bit as a Version
 *              - __'0100'0000__    //Version 4 applied to these bits
 *              - __'0100'1111__    //Both ORed
 */
internal fun ByteArray.setUUIDVersion(version: UUID.Version): ByteArray {
    // The low nibble is kept and the high nibble replaced. The array is changed in place and
    // returned for chaining.
    this[6] = (this[6] and 0b00001111.toByte()) or (version.value shl 4).toByte()
    return this
}

/**
 * The variant is the top three bits of byte 8, so 0xB3 gives 0b101, which Rfc4122 matches.
 */
internal fun ByteArray.getUUIDVariant(): UUID.Variant =
    UUID.Variant.valueOf((this[8].toInt() and 0xff) ushr 5)

/**
 * Method use to set 3 bits of [this] to the represent the [variant]
 * Example:
 *      0b11110000:
 *              - __'111'10000__    //3bit as a Variant
 *              - __'101'00000__    //Variant Rfc4122 applied to these bits
 *              - __'101'10000__    //Both ORed
 */
internal fun ByteArray.setUUIDVariant(variant: UUID.Variant): ByteArray {
    this[8] =
        ((variant.value.appliedTo((this[8].toInt() and 0xff) ushr 5) shl 5) or (this[8].toInt() and 0b00011111)).toByte()
    return this
}
