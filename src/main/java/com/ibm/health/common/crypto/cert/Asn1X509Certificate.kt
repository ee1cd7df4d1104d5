/*
 * Holds a parsed certificate: its TBS fields, their exact DER bytes and the signature.
 */
package com.ibm.health.common.crypto.cert

import com.ibm.health.common.crypto.asn1.Asn1Signature

public class Asn1X509Certificate internal constructor(
    internal val tbsCertificate: Asn1TbsCertificate,
    internal val tbsCertificateData: ByteArray,
    internal val signature: Asn1Signature
)
