/*
 * Holds the parsed fields of a certificate's to-be-signed part; each name keeps its DER bytes
 * alongside the parsed value.
 */
package com.ibm.health.common.crypto.cert

import com.ibm.health.common.crypto.asn1.Asn1Validity
import com.ibm.health.common.crypto.key.PublicKey

internal class Asn1TbsCertificate(
    internal val serialNumber: ByteArray,
    internal val issuerName: X520Name,
    internal val subjectName: X520Name,
    internal val validity: Asn1Validity,
    internal val subjectPublicKeyInfo: PublicKey,
    internal val extensions: List<X509Extension>
)
