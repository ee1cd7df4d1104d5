/*
 * Reads DER-encoded ASN.1 elements from a byte array, one tag-length-value element at a time.
 * readHeader decodes the identifier and length octets, and tlv checks the identifier against the
 * expected Asn1Type before running a block on the content. The typed readers (integers, OIDs,
 * strings, bit strings, times) are all built on tlv. Callers nest these calls in the order the
 * elements appear, so reading a structure means calling sequence or tag with a block that reads
 * the children. UTCTime and GeneralizedTime text is matched against regexes and turned into an
 * instant in UTC.
 */
package com.ibm.health.common.crypto.asn1

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.parser.ByteArrayParser
import java.math.BigInteger
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.toInstant

/**
 * UTCTime text has two digits each for year, month, day, hour and minute, then optional seconds,
 * then Z or a sign with hhmm; group 6 holds the seconds and group 7 the whole zone.
 */
internal val asn1UtcTimeRegex = """(\d\d)(\d\d)(\d\d)(\d\d)(\d\d)(\d\d)?(Z|[+\-](\d\d)(\d\d))""".toRegex()
/**
 * GeneralizedTime text has a four-digit year, then month, day and hour, then optional minutes,
 * seconds and a dot with three fraction digits, then the zone as in UTCTime; groups 5 to 7 may be
 * empty and group 8 is the zone.
 */
internal val asn1GeneralizedTimeRegex =
    """(\d\d\d\d)(\d\d)(\d\d)(\d\d)(\d\d)?(\d\d)?(\.\d\d\d)?(Z|[+\-](\d\d)(\d\d))""".toRegex()


/**
 * Bit length of an unsigned big-endian value: all bits minus the leading zero bits of the first
 * byte, counted on a 32-bit Int with the 24 extra bits removed. For [0x01, 0x00] this gives 16 -
 * (31 - 32 + 8) = 9; the array must not be empty.
 */
internal fun ByteArray.getBigIntBitLength() = size * 8 - (this[0].toInt().
    and(0xFF).countLeadingZeroBits() - Int.SIZE_BITS + Byte.SIZE_BITS)

/**
 * DER parser: every element is a tag, a length and [length] content bytes. Each reader matches the
 * expected tag, limits the input to the content and, when its block returns, skips what the block
 * left unread.
 */
public class Asn1Parser(data: ByteArray) : ByteArrayParser(data) {

    // Decodes one identifier and length and leaves position at the first content byte.
    private fun readHeader(): Pair<Asn1Type, Int> {
        val first = consume().toInt() and 0xff
        var number = first and 0x1f
        // A low tag number of 0x1f means the number follows in base-128 bytes, where the 0x80 bit
        // means more bytes follow. For example, 0x81 0x01 gives (1 shl 7) or 1 = 129.
        if (number == 0x1f) {
            number = 0
            do {
                val next = consume().toInt() and 0xff
                number = (number shl 7) or (next and 0x7f)
            } while (next and 0x80 != 0)
        }
        val type = Asn1Type(
            Asn1Class.parse((first and 0xc0).toByte()),
            number,
            Asn1Form.parseEncoding((first and 0x20).toByte()),
        )
        // Below 0x80 the byte is the length itself. Otherwise its low bits count the big-endian
        // length bytes that follow: 0x82 0x01 0x00 gives 256.
        val lengthByte = consume().toInt() and 0xff
        val length = if (lengthByte < 0x80) {
            lengthByte
        } else {
            val count = lengthByte and 0x7f
            // A count of 0 (indefinite length) and more than three length bytes are rejected.
            if (count == 0 || count > 3) throw Error("Unsupported length encoding")
            consume(count).fold(0) { acc, b -> (acc shl 8) or (b.toInt() and 0xff) }
        }
        // The content must end within the current input limit, so a nested element cannot claim
        // bytes beyond its parent.
        if (position + length > size) throw Error("Length $length exceeds the input")
        return type to length
    }

    /** Matches an element of the given [type] and runs [block] on its content of `size` bytes. */
    public fun <T> tlv(type: Asn1Type, block: (size: Int) -> T): T = tryAdvance {
        // The error position points at the element's first byte, not at the byte after the header.
        val start = position
        val (actual, length) = readHeader()
        if (actual != type) throw Error("Expected $type, got $actual", start)
        // The block sees only the content, since the limit is set to its end.
        withSize(position + length) { block(length) }
    }

    /** Skips the next element, whatever its type. */
    public fun skipAny() {
        tryAdvance {
            val (_, length) = readHeader()
            advance(length)
        }
    }

    /** Returns the exact encoded bytes read by [block] together with its result. */
    public fun <T> raw(block: () -> T): Pair<ByteArray, T> {
        val start = position
        val result = block()
        return data.copyOfRange(start, position) to result
    }

    /** An explicitly tagged element (e.g. `[0]`), constructed unless [form] says otherwise. */
    public fun <T> tag(tag: Asn1Spec, form: Asn1Form = Asn1Form.Constructed, block: () -> T): T =
        tlv(tag.toAsn1Type(0, form)) { block() }

    public fun <T> sequence(tag: Asn1Spec = Asn1Spec.Universal, block: () -> T): T =
        tlv(tag.toAsn1Type(asn1SequenceIdentifier.toInt(), Asn1Form.Constructed)) { block() }

    public fun <T> set(tag: Asn1Spec = Asn1Spec.Universal, block: () -> T): T =
        tlv(tag.toAsn1Type(asn1SetIdentifier.toInt(), Asn1Form.Constructed)) { block() }

    public fun oid(tag: Asn1Spec = Asn1Spec.Universal): Asn1Oid =
        tlv(tag.toAsn1Type(asn1ObjectIdentifierTag.toInt(), Asn1Form.Primitive)) { Asn1Oid(consume(it)) }

    // Reads any OID and fails unless it equals the expected one.
    public fun match(oid: Asn1Oid): Asn1Oid = tryAdvance {
        val start = position
        oid().also { if (it != oid) throw Error("Expected $oid", start) }
    }

    /** The content bytes of an INTEGER (big-endian two's complement). */
    public fun integer(tag: Asn1Spec = Asn1Spec.Universal): ByteArray =
        tlv(tag.toAsn1Type(asn1IntegerTag.toInt(), Asn1Form.Primitive)) { consume(it) }

    // BigInteger.bitLength leaves out the sign bit, so a limit of 31 accepts the whole Int range,
    // down to -2^31.
    public fun integerAsInt(tag: Asn1Spec = Asn1Spec.Universal): Int = tryAdvance {
        val start = position
        val value = BigInteger(integer(tag))
        if (value.bitLength() > 31) throw Error("Integer too large", start)
        value.toInt()
    }

    // BigInteger.toInt keeps only the low 32 bits of a larger value.
    public fun enumerator(tag: Asn1Spec = Asn1Spec.Universal): Int =
        tlv(tag.toAsn1Type(asn1EnumeratorIdentifier.toInt(), Asn1Form.Primitive)) { BigInteger(consume(it)).toInt() }

    // Any nonzero content byte means true; empty content gives false.
    public fun boolean(tag: Asn1Spec = Asn1Spec.Universal): Boolean =
        tlv(tag.toAsn1Type(asn1BooleanTag.toInt(), Asn1Form.Primitive)) { consume(it).any { b -> b != 0.toByte() } }

    public fun <T> octetString(tag: Asn1Spec = Asn1Spec.Universal, block: (size: Int) -> T): T =
        tlv(tag.toAsn1Type(asn1OctetStringTag.toInt(), Asn1Form.Primitive)) { block(it) }

    /** Runs [block] with the byte count after the unused-bits byte and the number of unused bits. */
    public fun <T> bitString(tag: Asn1Spec = Asn1Spec.Universal, block: (size: Int, unusedBits: Int) -> T): T =
        tlv(tag.toAsn1Type(asn1BitStringTag.toInt(), Asn1Form.Primitive)) {
            // The first content byte counts the padding bits in the last byte, so the block gets
            // one byte less than the content.
            val unusedBits = consume().toInt()
            block(it - 1, unusedBits)
        }

    /** Bit 0 is the most significant bit of the first byte. */
    public fun bitStringAsBooleans(tag: Asn1Spec = Asn1Spec.Universal): List<Boolean> =
        bitString(tag) { size, unusedBits ->
            val bytes = consume(size)
            (0 until size * 8 - unusedBits).map { bytes[it / 8].toInt() shr (7 - it % 8) and 1 == 1 }
        }

    // The content bytes are decoded with the named charset.
    private fun string(number: Byte, tag: Asn1Spec, charset: String): String =
        tlv(tag.toAsn1Type(number.toInt(), Asn1Form.Primitive)) { String(consume(it), charset(charset)) }

    public fun printableString(tag: Asn1Spec = Asn1Spec.Universal): String =
        string(asn1PrintableStringIdentifier, tag, "US-ASCII")

    public fun utf8String(tag: Asn1Spec = Asn1Spec.Universal): String =
        string(asn1Utf8StringIdentifier, tag, "UTF-8")

    public fun ia5String(tag: Asn1Spec = Asn1Spec.Universal): String =
        string(ia5StringIdentifier, tag, "US-ASCII")

    /** Any of the string types that X.520 names use. */
    public fun anyString(): String = either(
        { printableString() },
        { utf8String() },
        { ia5String() },
        { string(20, Asn1Spec.Universal, "ISO-8859-1") }, // TeletexString
        { string(26, Asn1Spec.Universal, "US-ASCII") }, // VisibleString
        { string(30, Asn1Spec.Universal, "UTF-16BE") }, // BMPString
    )

    public fun utcTime(tag: Asn1Spec = Asn1Spec.Universal): ZonedDateTime =
        tlv(tag.toAsn1Type(asn1UtcTimeIdentifier.toInt(), Asn1Form.Primitive)) {
            val start = position
            val text = consume(it).decodeToString()
            // matchEntire requires the whole content to fit the format, with no trailing bytes.
            val match = asn1UtcTimeRegex.matchEntire(text) ?: throw Error("Invalid UTCTime: $text", start)
            val (yy, month, day, hour, minute) = match.destructured
            // Two-digit years 50..99 are 1950..1999, the rest 2000..2049 (RFC 5280).
            val year = yy.toInt().let { if (it >= 50) 1900 + it else 2000 + it }
            // UTCTime has no fraction, so an empty string is passed for it.
            toDateTime(year, month, day, hour, minute, match.groupValues[6], "", match.groupValues[7])
        }

    public fun generalizedTime(tag: Asn1Spec = Asn1Spec.Universal): ZonedDateTime =
        tlv(tag.toAsn1Type(asn1GeneralizedTimeIdentifier.toInt(), Asn1Form.Primitive)) {
            val start = position
            val text = consume(it).decodeToString()
            val match = asn1GeneralizedTimeRegex.matchEntire(text)
                ?: throw Error("Invalid GeneralizedTime: $text", start)
            val groups = match.groupValues
            // The minute, second and fraction groups may be empty strings; toDateTime treats them
            // as zero.
            toDateTime(groups[1].toInt(), groups[2], groups[3], groups[4], groups[5], groups[6], groups[7], groups[8])
        }

    /** A validity time: UTCTime or GeneralizedTime. */
    public fun time(): ZonedDateTime = either({ utcTime() }, { generalizedTime() })

    // Builds a local time from the text fields and shifts it by the zone offset.
    private fun toDateTime(
        year: Int,
        month: String,
        day: String,
        hour: String,
        minute: String,
        second: String,
        fraction: String,
        zone: String,
    ): ZonedDateTime {
        val local = LocalDateTime(
            year,
            month.toInt(),
            day.toInt(),
            hour.toInt(),
            minute.ifEmpty { "0" }.toInt(),
            second.ifEmpty { "0" }.toInt(),
            fraction.drop(1).ifEmpty { "0" }.toInt() * 1_000_000,
        )
        // An offset such as "+0130" becomes "+01:30" for UtcOffset.parse.
        val offset = if (zone == "Z") UtcOffset.ZERO else UtcOffset.parse(zone.substring(0, 3) + ":" + zone.substring(3))
        val instant: Instant = local.toInstant(offset)
        // Only the instant is kept; the original offset is replaced by UTC.
        return ZonedDateTime(instant, TimeZone.UTC)
    }
}
