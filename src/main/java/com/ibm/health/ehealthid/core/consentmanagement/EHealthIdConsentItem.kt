/*
 * Non-serializable model of one granted consent, together with its readable title, content and
 * link.
 */
package com.ibm.health.ehealthid.core.consentmanagement

import com.ibm.health.common.datetime.FlexibleDateTime

data class EHealthIdConsentItem(
    val consentType: String,
    val grantedOn: FlexibleDateTime,
    val version: String,
    val title: String,
    val content: String,
    val externalLink: String
)
