/*
 * Parcelable navigation target for the eID scan bottom sheet, carrying the restorable smart-card
 * state and the animation switch; build returns an EIDScanScreen with a Unit result.
 */
package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.util.getString
import com.ibm.ibmhealth_smartcard.R
import kotlinx.parcelize.Parcelize

/**
 * The default for shouldShowAnimation parses the should_use_eid_animation string with toBoolean,
 * so any value other than "true" (ignoring case) turns animations off.
 */
@Parcelize
class EIDScanNav(
    val state: Restorable<SmartCardState>,
    val shouldShowAnimation: Boolean = getString(R.string.should_use_eid_animation).toBoolean()
) : ComposeNavWithResult<Unit>(), ComposeBottomSheetNav {
    override fun build(): EIDScanScreen = EIDScanScreen(this)
}
