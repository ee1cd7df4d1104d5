/*
 * Holds a DER-encoded OID value, and the string constructor encodes dotted notation. Equality
 * compares bytes with constantTimeEquals, while hashing and printing use the same bytes.
 */
package com.ibm.health.common.crypto.asn1

import com.ibm.health.common.crypto.constantTimeEquals
import com.ibm.health.common.utils.encodeHex

public data class Asn1Oid(public val encodedValue: ByteArray) {
    public constructor(oid: String) : this(oid.encodeAsn1DerOidValue().asByteArray())

    override fun equals(other: Any?): Boolean =
        this === other || other is Asn1Oid && encodedValue.constantTimeEquals(other.encodedValue)

    override fun hashCode(): Int = encodedValue.contentHashCode()

    override fun toString(): String = "Asn1Oid(${encodedValue.encodeHex(" ")})"
}
