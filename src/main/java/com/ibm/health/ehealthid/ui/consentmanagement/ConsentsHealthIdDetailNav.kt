/*
 * Navigation target for a health ID consent detail. @Parcelize generates parcel code for its five
 * constructor properties, and build() creates a ConsentsHealthIdDetailScreen that reads those same
 * fields.
 */
package com.ibm.health.ehealthid.ui.consentmanagement

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.ui.navigation.ComposeNavWithResult

import kotlinx.parcelize.Parcelize

@Parcelize
class ConsentsHealthIdDetailNav(
    val consentTitle: String,
    val consentText: String,
    val acceptedDate: FlexibleDateTime,
    val externalLink: String,
    val consentType: String
) : ComposeNavWithResult<Unit>() {
    override fun build(): ConsentsHealthIdDetailScreen =
        ConsentsHealthIdDetailScreen(args = this)
}
