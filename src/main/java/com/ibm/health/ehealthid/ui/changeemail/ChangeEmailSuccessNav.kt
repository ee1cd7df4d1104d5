package com.ibm.health.ehealthid.ui.changeemail

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

/**
 * Change email success screens bottom sheet nav object.
 *
 * How to use:
 * - Create this object to navigate to the success screens
 */
@Parcelize
internal class ChangeEmailSuccessNav : ComposeNavWithResult<Unit>(), ComposeBottomSheetNav {
    /**
     * Each build returns a new screen. The nav holds no state, so restoring it from a parcel
     * builds the same screen.
     */
    override fun build(): ChangeEmailSuccessBottomSheet = ChangeEmailSuccessBottomSheet()
}
