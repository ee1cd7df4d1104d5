/*
 * Parcelable navigation target that shows RequestPinBottomSheet as a bottom sheet and completes
 * with a Unit result.
 */
package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class RequestPinBottomSheetNav : ComposeNavWithResult<Unit>(), ComposeBottomSheetNav {

    /**
     * Each build call creates a new sheet instance.
     */
    override fun build(): RequestPinBottomSheet = RequestPinBottomSheet()
}
