/*
 * Parcelable navigation target for the PUK bottom sheet, carrying the starting PUK, the restorable
 * smart-card state and the transport-PIN flag, with a String result.
 */
package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class EIDPukScreenNav(
    val initialPuk: String = "",
    val state: Restorable<SmartCardState>,
    val forTransportPin: Boolean
) : ComposeNavWithResult<String>(), ComposeBottomSheetNav {

    /**
     * build passes this nav object itself, so the screen reads all three arguments from it.
     */
    override fun build(): EIDPukScreen = EIDPukScreen(this)
}
