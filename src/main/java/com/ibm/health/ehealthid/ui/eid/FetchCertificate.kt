/*
 * Fetches the eID certificate by passing the TC token URL provider to the operations' certificate
 * flow and returning its result.
 */
package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.eid.EIDMessage
import com.ibm.health.common.eid.EIDOperations
import com.ibm.health.common.eid.TcTokenUrlProvider

internal suspend fun fetchCertificate(
    operations: EIDOperations,
    tcTokenUrlProvider: TcTokenUrlProvider
): EIDMessage.Certificate = operations.getCertificateFlow(tcTokenUrlProvider)
