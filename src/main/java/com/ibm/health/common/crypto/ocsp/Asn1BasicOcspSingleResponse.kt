/*
 * One decoded SingleResponse: which certificate it concerns, its status and validity window, and
 * any extensions; nextUpdate is null when the response omits that optional field.
 */
package com.ibm.health.common.crypto.ocsp

import com.ibm.health.common.datetime.ZonedDateTime

internal class Asn1BasicOcspSingleResponse(
    val certId: Asn1BasicOcspSingleResponseCertId,
    val certStatus: OcspResponseCertStatus,
    val thisUpdate: ZonedDateTime,
    val nextUpdate: ZonedDateTime?,
    val extensions: List<OcspExtension>,
) {
    /**
     * certId is left out of this text; only status, update times and extensions appear.
     */
    override fun toString(): String {
        return "SingleResponse(" +
                "status=$certStatus, " +
                "thisUpdate=$thisUpdate, " +
                "nextUpdate=$nextUpdate, " +
                "extensions=$extensions" +
                ")"
    }
}
