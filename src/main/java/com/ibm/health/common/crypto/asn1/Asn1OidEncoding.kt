package com.ibm.health.common.crypto.asn1

import com.ibm.health.common.utils.encodeVariableLengthQuantity

/**
 * Needs at least two numeric components, or indexing and toUInt throw. For example "1.2.840"
 * starts with byte 42 (1*40+2).
 */
internal fun String.encodeAsn1DerOidValue() : UByteArray  {
    val elements = this.split(".").map { it.toUInt() }
    val bytes = mutableListOf<UByte>()
    // First byte encodes the first two components as 40*value1 + value2
    bytes.add((elements[0]*40u + elements[1]).toUByte())
    // Subsequent bytes are variable length quantities
    for (n in elements.subList(2, elements.size)) {
        bytes.addAll(encodeVariableLengthQuantity(n).asUByteArray().asList())
    }
    return bytes.toUByteArray()
}
