/*
 * Pairs a signature algorithm spec with the raw signature bytes.
 */
package com.ibm.health.common.crypto.asn1

import com.ibm.health.common.crypto.sign.SignatureSpec

public class Asn1Signature(public val spec: SignatureSpec, public val signatureData: ByteArray)
