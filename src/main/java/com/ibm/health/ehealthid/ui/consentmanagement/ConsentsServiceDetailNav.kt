/*
 * Parcelable navigation target holding one service's client name, acceptance date and consent
 * scopes, with a Unit result.
 */
package com.ibm.health.ehealthid.ui.consentmanagement

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
internal class ConsentsServiceDetailNav(
    val clientName: UiString,
    val acceptedDate: FlexibleDateTime,
    val scopes: List<EHealthIdConsentScope>,
) : ComposeNavWithResult<Unit>() {
    /**
     * Passes this object itself as the screen's arguments, so the screen reads every field from
     * it.
     */
    override fun build(): ConsentsServiceDetailScreen =
        ConsentsServiceDetailScreen(this)
}
