/*
 * Navigation entry that shows the rename-success screen as a bottom sheet. Its result type is
 * Unit.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class ChangeDeviceNameSuccessNav : ComposeNavWithResult<Unit>(), ComposeBottomSheetNav {

    /**
     * Each build call creates a new success screen.
     */
    override fun build(): ChangeDeviceNameSuccessScreen = ChangeDeviceNameSuccessScreen()
}
