package com.ibm.health.common.crypto.asn1

/**
 * The structural nature of ASN.1 encoded content.
 */
public enum class Asn1Form(public val value: Byte) {
    /**
     * Content without nested ASN.1 structures.
     */
    Primitive(0x00),

    /**
     * Content that can contain nested ASN.1 structures.
     */
    Constructed(0x20);

    /**
     * Expects the byte already masked to the constructed bit. Any other value throws.
     */
    public companion object {
        public fun parseEncoding(tag: Byte): Asn1Form = when (tag) {
            Primitive.value -> Primitive
            Constructed.value -> Constructed
            else -> throw IllegalArgumentException("Only 0x00 and 0x20 are supported")
        }
    }
}
