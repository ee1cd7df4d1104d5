/*
 * Builds ASN.1 output by nesting. Each writer goes through writeTlv, which runs a content block
 * against a fresh child encoder and then appends tag, length and the child's bytes to this
 * encoder. The child is filled before the header is written, so the length is known up front and
 * nothing has to be patched later. Scalar writers pick a universal tag number and a form, and the
 * given Asn1Spec turns that into the final tag.
 */
package com.ibm.health.common.crypto.asn1

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.toZonedDateTime
import com.ibm.health.common.parser.ByteArrayEncoder
import com.ibm.health.common.utils.encodeWithCharset
import com.ibm.health.common.utils.format
import com.ibm.health.common.utils.writeBigEndian
import kotlinx.datetime.number
import kotlin.experimental.and
import kotlin.math.abs

/**
 * The + quantifier rejects the empty string, so writePrintableString refuses "" as well as any
 * character outside this set.
 */
private val asn1PrintableStringRegex = Regex("""^[A-Za-z0-9 '()+,\-./:=?]+$""")

public class Asn1Encoder : ByteArrayEncoder() {

    // Content is written into a separate encoder first so that its size is known; then the tag,
    // the length of that size and the content are appended here, in that order.
    public fun writeTlv(tag: Asn1Type, block: (Asn1Encoder).() -> Unit) {
        Asn1Encoder()
            .also(block)
            .also {
                writeTag(tag)
                writeLength(it.size)
                write(it.result)
            }
    }

    // SEQUENCE is universal number 16 in constructed form.
    public fun writeSequence(
        tag: Asn1Spec = Asn1Spec.Universal,
        block: (Asn1Encoder).() -> Unit,
    ): Unit = writeTlv(tag.toAsn1Type(16, Asn1Form.Constructed), block)

    // A bare byte is taken as a context-specific tag.
    public fun writeSequence(tag: Byte, block: (Asn1Encoder).() -> Unit): Unit =
        writeSequence(Asn1Spec.ContextSpecific(tag), block)

    public fun writeSet(
        tag: Asn1Spec = Asn1Spec.Universal,
        block: (Asn1Encoder).() -> Unit,
    ): Unit = writeTlv(tag.toAsn1Type(17, Asn1Form.Constructed), block)

    public fun writeSet(tag: Byte, block: (Asn1Encoder).() -> Unit): Unit =
        writeSet(Asn1Spec.ContextSpecific(tag), block)

    // NULL has empty content, so this writes the tag followed by a single zero length byte.
    public fun writeNull(tag: Asn1Spec = Asn1Spec.Universal) {
        writeTlv(tag.toAsn1Type(5, Asn1Form.Primitive)) { }
    }

    public fun writeBoolean(value: Boolean, tag: Asn1Spec = Asn1Spec.Universal) {
        writeTlv(tag.toAsn1Type(1, Asn1Form.Primitive)) {
            write(if (value) 0x01 else 0x00)
        }
    }

    public fun writeInt(value: ByteArray, tag: Asn1Spec = Asn1Spec.Universal) {
        writeTlv(tag.toAsn1Type(2, Asn1Form.Primitive)) { write(value) }
    }

    // Writes the shortest two's-complement form. For 128, the bytes 00 00 00 80 strip to [80],
    // whose top bit is set, so 00 is prepended and gives [00 80]. For -1, ff ff ff ff strips to
    // nothing and becomes [ff]. For 0, the result is [00].
    public fun writeInt(value: Int, tag: Asn1Spec = Asn1Spec.Universal) {
        writeTlv(tag.toAsn1Type(2, Asn1Form.Primitive)) {
            val bigEndian = value.writeBigEndian().toList()
            val mask = if (value < 0) 0xff else 0x00
            val withoutEmptyLeading = bigEndian.dropWhile { it == mask.toByte() }.toMutableList()
            // Stripping removes every byte when the value is 0 or -1, so one mask byte is put
            // back.
            if (withoutEmptyLeading.isEmpty()) withoutEmptyLeading += mask.toByte()
            // If the leading bit no longer matches the sign, the value would read with the wrong
            // sign, so a sign byte is prepended.
            if (withoutEmptyLeading[0] and 0x80.toByte() != mask.toByte() and 0x80.toByte())
                withoutEmptyLeading.add(0, mask.toByte())
            write(withoutEmptyLeading.toByteArray())
        }
    }

    public fun writeUtf8String(value: String, tag: Asn1Spec = Asn1Spec.Universal) {
        writeTlv(tag.toAsn1Type(12, Asn1Form.Primitive)) { write(value.encodeToByteArray()) }
    }

    /**
     * Encodes the given bytes as an octet string.
     *
     * Bytes are written as-is.
     */
    public fun writeOctetString(value: ByteArray, tag: Asn1Spec = Asn1Spec.Universal) {
        writeTlv(tag.toAsn1Type(4, Asn1Form.Primitive)) { write(value) }
    }

    /**
     * Encodes the content block as an octet string.
     */
    public fun writeOctetString(tag: Asn1Spec = Asn1Spec.Universal, block: (Asn1Encoder).() -> Unit) {
        // The block's bytes become primitive octet-string content, so nested structures are
        // carried inside an OCTET STRING.
        val content = Asn1Encoder().also(block).result
        writeTlv(tag.toAsn1Type(4, Asn1Form.Primitive)) { write(content) }
    }

    public fun writePrintableString(value: String, tag: Asn1Spec = Asn1Spec.Universal) {
        // Throws IllegalArgumentException when the value fails the regex.
        require(isPrintableString(value)) { "Only A-Z a-z 0.9 Space  ' ( ) + , - . / : = ? allowed" }
        writeTlv(tag.toAsn1Type(19, Asn1Form.Primitive)) {
            write(value.encodeWithCharset("ascii"))
        }
    }

    public fun isPrintableString(value: String): Boolean = asn1PrintableStringRegex.matches(value)

    public fun writeBitString(bytes: ByteArray, tag: Asn1Spec = Asn1Spec.Universal) {
        // The leading 0x00 is the count of unused bits in the last byte, so only whole-byte bit
        // strings are written.
        writeTlv(tag.toAsn1Type(3, Asn1Form.Primitive)) { write(byteArrayOf(0x00) + bytes) }
    }

    public fun writeBitString(tag: Asn1Spec = Asn1Spec.Universal, block: (Asn1Encoder).() -> Unit) {
        Asn1Encoder().also(block).result
            .also { content ->
                writeTlv(
                    tag.toAsn1Type(3, Asn1Form.Primitive),
                ) { write(byteArrayOf(0x00) + content) }
            }
    }

    public fun writeOid(oid: String) { writeOid(Asn1Oid(oid)) }

    public fun writeOid(
        oid: Asn1Oid,
        tag: Asn1Spec = Asn1Spec.Universal,
    ) {
        writeTlv(tag.toAsn1Type(6, Asn1Form.Primitive)) { write(oid.encodedValue) }
    }

    // Converting to UTC first makes the trailing Z correct. The layout is YYMMDDhhmmssZ, with the
    // year cut to its last two digits.
    public fun writeUtcTime(value: ZonedDateTime, tag: Asn1Spec = Asn1Spec.Universal) {
        val utc = value.toInstant().toZonedDateTime()
        writeTlv(tag.toAsn1Type(23, Asn1Form.Primitive)) {
            val string =
                utc.run { "${year.format(4).substring(2)}${month.number.format(2)}${dayOfMonth.format(2)}" } +
                    utc.run { "${hour.format(2)}${minute.format(2)}${second.format(2)}Z" }
            write(string.encodeToByteArray())
        }
    }

    public fun writeGeneralizedTime(
        value: ZonedDateTime,
        tag: Asn1Spec = Asn1Spec.Universal,
        allowFractional: Boolean = false,
    ) {
        val utc = value.toInstant().toZonedDateTime()
        writeTlv(tag.toAsn1Type(24, Asn1Form.Primitive)) {
            val fractional = when {
                // Dividing nanoseconds by 100_000_000 keeps only the tenths digit, so 500 ms gives
                // ".5" and 0 ms gives ".0".
                allowFractional -> ".${abs(utc.nanosecond / 100_000_000)}"
                else -> ""
            }
            val string =
                utc.run { "${year.format(4)}${month.number.format(2)}${dayOfMonth.format(2)}" } +
                    utc.run { "${hour.format(2)}${minute.format(2)}${second.format(2)}$fractional" } +
                    "Z"
            write(string.encodeWithCharset("ascii"))
        }
    }

    public fun writeTag(tag: Asn1Type) {
        write(tag.encoded)
    }

    public fun writeLength(length: Int) {
        when {
            // Short form: a length from 0 to 127 fits in one byte.
            length <= 0x7f -> {
                write(length.toByte())
            }
            else -> {
                // Long form, for example 300: the bytes 00 00 01 2C strip to [01 2C], so this
                // writes 0x82 and then 01 2C.
                val bigEndian = length.writeBigEndian().asList().dropWhile { it.toInt() == 0 }
                write((0x80 or bigEndian.size).toByte())
                write(bigEndian.toByteArray())
            }
        }
    }
}

/** Encodes what [block] writes. */
public fun encodeAsn1(block: Asn1Encoder.() -> Unit): ByteArray = Asn1Encoder().apply(block).result
