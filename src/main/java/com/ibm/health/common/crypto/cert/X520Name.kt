package com.ibm.health.common.crypto.cert

import com.ibm.health.common.crypto.asn1.Asn1Oid
import com.ibm.health.common.crypto.asn1.asn1CommonNameIdentifier
import com.ibm.health.common.crypto.asn1.asn1CountryNameIdentifier
import com.ibm.health.common.crypto.asn1.asn1OrganizationNameIdentifier
import com.ibm.health.common.crypto.asn1.asn1OrganizationalUnitNameIdentifier
import com.ibm.health.common.crypto.asn1.asn1SerialNumberIdentifier
import com.ibm.health.common.utils.takeIfNotEmpty

/**
 * Distinguished name made of name attributes and their values.
 */
class X520Name(
    /** X509 Distinguished Name encoded in DER form */
    private val encoded: ByteArray,

    /** Name attributes and their values in the order they are present in the [encoded]. */
    val names: List<Pair<Asn1Oid, String>>,
) {
    /**
     * A common way of representing X520Name where each OID can map to multiple values (can appear
     * multiple times in the encoded).
     */
    val groupedNames = names.groupBy({ it.first }, { it.second })

    //// Common / standard name attributes -- most of these are optional
    /** ⚠️ May not be printable! */
    val commonName = groupedNames[asn1CommonNameIdentifier]?.first()
    /**
     * groupBy keeps the encoded order and never makes an empty group, so first() takes the
     * earliest value and null means the attribute is absent.
     */
    val country = groupedNames[asn1CountryNameIdentifier]?.first()
    val organization = groupedNames[asn1OrganizationNameIdentifier]?.first()
    /**
     * Keeps every OU value in encoded order, and is empty when there is none.
     */
    val organizationalUnit = groupedNames[asn1OrganizationalUnitNameIdentifier] ?: emptyList()
    val serialNumber = groupedNames[asn1SerialNumberIdentifier]?.first()

    /** Obtain a copy of the DER-encoded distinguished name. */
    fun toByteArray(): ByteArray = encoded.copyOf()

    /**
     * Leaves out serialNumber. OU prints as a list, e.g. "X520Name(CN=a, C=DE, OU=[x, y])".
     */
    override fun toString(): String = listOfNotNull(
        commonName?.let { "CN=$it" },
        country?.let { "C=$it" },
        organization?.let { "O=$it" },
        organizationalUnit.takeIfNotEmpty()?.let { "OU=$it" },
    ).joinToString().let { "X520Name($it)" }

    // Treat two names with the same DER encoded representation as equal.
    override fun equals(other: Any?): Boolean =
        this === other || (other is X520Name && encoded.contentEquals(other.encoded))
    /**
     * Agrees with equals: only the encoded bytes count, never names.
     */
    override fun hashCode(): Int = encoded.contentHashCode()
}
