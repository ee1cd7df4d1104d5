/*
 * Parses the extensions block of an X.509 certificate with Asn1Parser combinators, turning each
 * extension into an X509Extension. x509Extensions walks the list of extension sequences, picks a
 * parser by matching the extension OID, reads the optional critical flag, then runs that parser on
 * the bytes inside the extension's octet string. Extensions with no parser here are kept as Other
 * with their raw bytes. The GeneralName and directory string helpers are used by the authority
 * information access parser.
 */
package com.ibm.health.common.crypto.cert

import com.ibm.health.common.crypto.asn1.Asn1Class
import com.ibm.health.common.crypto.asn1.Asn1Form
import com.ibm.health.common.crypto.asn1.Asn1Oid
import com.ibm.health.common.crypto.asn1.Asn1Parser
import com.ibm.health.common.crypto.asn1.Asn1Spec
import com.ibm.health.common.crypto.asn1.Asn1Type

/**
 * Of these OIDs, only basic constraints, key usage, admission and authority information access are
 * matched by x509Extensions; any other extension is stored as Other.
 */
public val authorityKeyIdentifierExtensionOid: Asn1Oid = Asn1Oid("2.5.29.35")

public val subjectKeyIdentifierExtensionOid: Asn1Oid = Asn1Oid("2.5.29.14")

public val keyUsageExtensionOid: Asn1Oid = Asn1Oid("2.5.29.15")

public val certificatePoliciesExtensionOid: Asn1Oid = Asn1Oid("2.5.29.32")

public val policyMappingsExtensionOid: Asn1Oid = Asn1Oid("2.5.29.33")

public val subjectAlternativeNameExtensionOid: Asn1Oid = Asn1Oid("2.5.29.17")

public val issuerAlternativeNameExtensionOid: Asn1Oid = Asn1Oid("2.5.29.18")

public val subjectDirectoryAttributesExtensionOid: Asn1Oid = Asn1Oid("2.5.29.9")

public val basicConstraintsExtensionOid: Asn1Oid = Asn1Oid("2.5.29.19")

public val nameConstraintsExtensionOid: Asn1Oid = Asn1Oid("2.5.29.30")

public val policyConstraintsExtensionOid: Asn1Oid = Asn1Oid("2.5.29.36")

public val extendedKeyUsageExtensionOid: Asn1Oid = Asn1Oid("2.5.29.37")

public val crlDistributionPointsExtensionOid: Asn1Oid = Asn1Oid("2.5.29.31")

public val inhibitAnyPolicyExtensionOid: Asn1Oid = Asn1Oid("2.5.29.54")

public val certAdmissionExtensionOid: Asn1Oid = Asn1Oid("1.3.36.8.3.3")

public val authorityInformationAccessExtensionOid: Asn1Oid =
    Asn1Oid("1.3.6.1.5.5.7.1.1")

public fun Asn1Parser.x509Extensions(): List<X509Extension> = sequence {
  seq {
    sequence {
            // Each alternative matches one OID and returns a handler that still needs the critical
            // flag. When no listed OID matches, the last alternative yields null and the elvis
            // branch reads the OID again as a plain value.
            either<((Boolean) -> X509Extension)?>(
                { match(basicConstraintsExtensionOid); { basicConstraintsExtension(it) } },
                { match(keyUsageExtensionOid); { keyUsageExtension(it) } },
                { match(certAdmissionExtensionOid); { certAdmissionExtension(it) } },
                { match(authorityInformationAccessExtensionOid); { authorityInformationAccessExtension(it) } },
                { null },
            )
                ?.let { handler ->
              val isCritical = optional { boolean() } ?: false
              // The critical flag is read before the octet string because it comes first in the
              // extension; if it is absent, false is used. The handler then parses the inner DER
              // carried inside the octet string.
              octetString { handler(isCritical) }
            }
                // Unsupported extensions are kept as raw bytes.
                ?: X509Extension.Other(oid(), optional { boolean() } ?: false, octetString { consume(it) })
        }
  }
}

/**
 * An absent ca flag becomes false, and an absent path length becomes null.
 */
internal fun Asn1Parser.basicConstraintsExtension(isCritical: Boolean): X509Extension.BasicConstraints =
    sequence {
      X509Extension.BasicConstraints(
          isCritical = isCritical,
          ca = optional { boolean() } ?: false,
          pathLenConstraint = optional { integerAsInt() },
      )
    }

/**
 * Bit positions map to Usage entries by index. For example, set bits at 0 and 5 give entries 0 and
 * 5, clear bits are dropped, and a set bit past the last entry throws.
 */
internal fun Asn1Parser.keyUsageExtension(isCritical: Boolean): X509Extension.KeyUsage =
    bitStringAsBooleans().mapIndexedNotNull { index, included ->
      if (!included) {
        null
      } else {
        X509Extension.KeyUsage.Usage.entries.getOrNull(index)
            ?: throw X509ValidationException("Unsupported keyUsage value at position $index")
      }
    }.toSet().let { X509Extension.KeyUsage(isCritical, it) }

/**
 * Each nested seq returns one list per level. The two flatten calls merge them into a single list
 * of OIDs, so [[[a],[b,c]],[[d]]] becomes [a,b,c,d].
 */
internal fun Asn1Parser.certAdmissionExtension(isCritical: Boolean): X509Extension.Admission =
    sequence {
      // Only the OIDs at the innermost level are collected, everything else is skipped.
      optional { skipGeneralName() }
      sequence {
        seq {
          sequence {
            // The optional context-specific [0] and [1] elements are accepted but not kept.
            optional {
              tag(Asn1Spec.ContextSpecific(0)) {}
            }
            optional {
              tag(Asn1Spec.ContextSpecific(1)) {}
            }
            sequence {
              seq {
                sequence {
                  optional {
                    tag(Asn1Spec.ContextSpecific(0)) {}
                  }
                  // One element before the OID list is skipped whatever its type.
                  skipAny()
                  // When the OID list is absent, an empty list is returned, so the flatten steps
                  // still see a list.
                  optional { sequence { seq { oid() } } } ?: emptyList()
                }
              }
            }
          }
        }
      }
    }.flatten().flatten().let { X509Extension.Admission(isCritical, it) }

/**
 * Reads a PrintableString or a UTF8String under the given tag, with universal tags by default.
 */
public fun Asn1Parser.directoryString(tag: Asn1Spec = Asn1Spec.Universal): String = mapEither(
    tag,
    this::printableString,
    this::utf8String,
)

/**
 * Accepts any context-specific tag from 0 to 8, the same range as the GeneralName choices, without
 * decoding its content.
 */
private fun Asn1Parser.skipGeneralName() {
  either(
      (0..8).map<Int, () -> Unit> { randomTag -> { tag(Asn1Spec.ContextSpecific(randomTag.toByte())) {} } }
  )
}

public fun Asn1Parser.generalName(): GeneralName = either(
    // The variants with the context-specific tags 3 and 4 are not supported.
    {
      // Reads the type OID, then the raw bytes of the primitive [0] value.
      sequence(Asn1Spec.ContextSpecific(0)) {
        GeneralName.AnotherName(
            oid(),
            tlv(Asn1Type(Asn1Class.ContextSpecific, 0, Asn1Form.Primitive)) { consume(it) },
        )
      }
    },
    { GeneralName.Rfc822Name(ia5String(Asn1Spec.ContextSpecific(1))) },
    { GeneralName.DnsName(ia5String(Asn1Spec.ContextSpecific(2))) },
    {
      sequence(Asn1Spec.ContextSpecific(5)) {
        GeneralName.EdiPartyName(
            optional { directoryString(Asn1Spec.ContextSpecific(0)) },
            directoryString(Asn1Spec.ContextSpecific(1)),
        )
      }
    },
    { GeneralName.Uri(ia5String(Asn1Spec.ContextSpecific(6))) },
    {
      GeneralName.IpAddress(
          octetString(Asn1Spec.ContextSpecific(7)) { consume(it).decodeToString() }
      )
    },
    { GeneralName.RegisteredId(oid(Asn1Spec.ContextSpecific(8))) },
)

internal fun Asn1Parser.authorityInformationAccessExtension(isCritical: Boolean):
    X509Extension.AuthorityInformationAccess =
    sequence {
      X509Extension.AuthorityInformationAccess(
          isCritical,
          seq {
            sequence {
              val oid = oid()
              // Looks up the access method by OID and gives null if it is unknown. The raw OID is
              // kept either way, so an unknown method is still recorded.
              X509Extension.AuthorityInformationAccess.AccessDescription(
                  X509Extension.AuthorityInformationAccess.AccessMethod.entries
                      .find { method -> method.oid == oid },
                  oid,
                  generalName(),
              )
            }
          },
      )
    }
