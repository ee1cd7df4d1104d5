/*
 * Writes the ASN.1 algorithm identifier for an EC key: a sequence holding the EC key OID, then the
 * curve's OID.
 */
package com.ibm.health.common.crypto.key

import com.ibm.health.common.crypto.asn1.Asn1Encoder
import com.ibm.health.common.crypto.asn1.ecKeyIdentifier

internal fun Asn1Encoder.write(keySpec: EcKeySpec) {
    // Sequence [Algorithm, Curve]
    writeSequence {
        writeOid(ecKeyIdentifier)
        writeOid(keySpec.asn1Oid)
    }
}
