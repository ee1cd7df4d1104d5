/*
 * Navigation target that opens the deactivatable-hint bottom sheet with the given options and
 * yields a Boolean result. build creates the sheet bound to this nav object.
 */
package com.ibm.health.ui.hints

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.ui.navigation.ComposeNavWithResult

import kotlinx.parcelize.Parcelize

@Parcelize
class HuiDeactivatableHintBottomSheetNav(val options: DeactivatableHintOptions) : ComposeNavWithResult<Boolean>(), ComposeBottomSheetNav {

    override fun build(): HuiDeactivatableHintBottomSheet = HuiDeactivatableHintBottomSheet(this)
}
