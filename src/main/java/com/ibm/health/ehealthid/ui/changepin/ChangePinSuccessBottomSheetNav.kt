/*
 * Parcelable navigation target, marked with ComposeBottomSheetNav, whose build creates a fresh
 * ChangePinSuccessBottomSheet on each call.
 */
package com.ibm.health.ehealthid.ui.changepin

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class ChangePinSuccessBottomSheetNav : ComposeNavWithResult<Unit>(), ComposeBottomSheetNav {
    override fun build() = ChangePinSuccessBottomSheet()
}
