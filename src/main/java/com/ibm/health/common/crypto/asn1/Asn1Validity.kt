/*
 * Holds a certificate's validity period and reads it from DER.
 */
package com.ibm.health.common.crypto.asn1

import com.ibm.health.common.datetime.ZonedDateTime

internal class Asn1Validity(internal val notBefore: ZonedDateTime, internal val notAfter: ZonedDateTime)

/**
 * The two times are read in encoding order, notBefore first, because Kotlin evaluates constructor
 * arguments left to right.
 */
internal fun Asn1Parser.validity(): Asn1Validity = sequence {
    Asn1Validity(time(), time())
}
