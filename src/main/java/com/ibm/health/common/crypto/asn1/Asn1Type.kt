package com.ibm.health.common.crypto.asn1

/**
 * Universal tag numbers without class or constructed bits. BOOLEAN is 1.
 */
internal const val asn1BooleanTag: Byte = 0b01

internal const val asn1IntegerTag: Byte = 0b010

internal const val asn1BitStringTag: Byte = 0b011

internal const val asn1OctetStringTag: Byte = 0b100

/**
 * Tag 5 is NULL, which has no content bytes in DER.
 */
internal const val asn1NullTag: Byte = 0b0101

internal const val asn1ObjectIdentifierTag: Byte = 0b0110

/** ASN.1 UTF-8 String */
internal const val asn1Utf8StringIdentifier: Byte = 0b01100

/** ASN.1 Sequence */
internal const val asn1SequenceIdentifier: Byte = 0b10000

// ASN.1 Set
internal const val asn1SetIdentifier: Byte = 0b010001

/** ASN.1 Printable String */
internal const val asn1PrintableStringIdentifier: Byte = 0b010011

/** ASN.1 International Alphabet #5 String */
internal const val ia5StringIdentifier: Byte = 0b010110

/** ASN.1 Coordinated Universal Time */
internal const val asn1UtcTimeIdentifier: Byte = 0b010111

/** ASN.1 Generalized Time */
internal const val asn1GeneralizedTimeIdentifier: Byte = 0b011000


/**
 * Universal tag 10 is ENUMERATED in ASN.1.
 */
internal const val asn1EnumeratorIdentifier: Byte = 0b01010

/** The class bits (the two highest bits) of an identifier octet. */
public enum class Asn1Class(public val value: Byte) {
    Universal(0x00),
    Application(0x40),
    ContextSpecific(0x80.toByte()),
    Private(0xc0.toByte());

    public companion object {
        public fun parse(bits: Byte): Asn1Class = entries.first { it.value == bits }
    }
}

/** An identifier: class, tag number and form. */
public data class Asn1Type(val asn1Class: Asn1Class, val number: Int, val form: Asn1Form) {
    public val encoded: ByteArray
        get() {
            val head = asn1Class.value.toInt() or form.value.toInt()
            if (number < 0x1f) return byteArrayOf((head or number).toByte())
            val rest = mutableListOf<Byte>()
            var value = number
            do {
                rest.add(0, ((value and 0x7f) or if (rest.isEmpty()) 0 else 0x80).toByte())
                value = value shr 7
            } while (value != 0)
            return byteArrayOf((head or 0x1f).toByte()) + rest.toByteArray()
        }
}
