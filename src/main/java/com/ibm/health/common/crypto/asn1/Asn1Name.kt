/*
 * Declares OIDs for common X.520 name attributes and parses a name: an outer sequence of sets,
 * each holding a sequence of an OID and a string. An entry read through the null fallback of
 * either is dropped by filterNotNull.
 */
package com.ibm.health.common.crypto.asn1

public val asn1CommonNameIdentifier: Asn1Oid = Asn1Oid("2.5.4.3")
public val asn1OrganizationNameIdentifier: Asn1Oid = Asn1Oid("2.5.4.10")
public val asn1OrganizationalUnitNameIdentifier: Asn1Oid = Asn1Oid("2.5.4.11")
public val asn1CountryNameIdentifier: Asn1Oid = Asn1Oid("2.5.4.6")
public val asn1SerialNumberIdentifier: Asn1Oid = Asn1Oid("2.5.4.5")

public fun Asn1Parser.x520Name(): List<Pair<Asn1Oid, String>> =
    sequence {
        seq {
            set {
                sequence {
                    either(this@x520Name::name, { null })
                }
            }
        }.filterNotNull()
    }

private fun Asn1Parser.name(): Pair<Asn1Oid, String> = oid() to anyString()
