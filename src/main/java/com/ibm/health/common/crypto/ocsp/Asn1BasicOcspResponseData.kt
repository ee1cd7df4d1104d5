/*
 * Decoded ResponseData: when the responder produced it, plus its single responses.
 */
package com.ibm.health.common.crypto.ocsp

import com.ibm.health.common.datetime.ZonedDateTime

internal class Asn1BasicOcspResponseData(
    val producedAt: ZonedDateTime,
    val responses: List<Asn1BasicOcspSingleResponse>,
)
