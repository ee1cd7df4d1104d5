/*
 * Parcelable navigation target that opens a bottom sheet yielding a PinCategory result.
 */
package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.ui.navigation.ComposeNavWithResult

import kotlinx.parcelize.Parcelize

@Parcelize
class ChoosePinCategoryBottomSheetNav : ComposeNavWithResult<PinCategory>(), ComposeBottomSheetNav {
    /**
     * Creates a new sheet instance on each call.
     */
    override fun build(): ChoosePinCategoryBottomSheet {
        return ChoosePinCategoryBottomSheet()
    }
}
