/*
 * Navigation destination that opens the TAN input bottom sheet and returns a SubmitTanResult. It
 * carries the restorable TAN input state, a restorable flag flow for a scanned code, the running
 * TAN identification, whether QR scanning is offered and the keyboard type.
 */
package com.ibm.health.ehealthid.ui.tan

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ehealthid.core.RunningIdent
import com.ibm.health.ehealthid.ui.tanstepup.SubmitTanResult
import com.ibm.health.ehealthid.ui.tanstepup.keyboard.KmpKeyboardType
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.coroutines.flow.StateFlow
import kotlinx.parcelize.Parcelize

@Parcelize
class TanInputBottomSheetNav(
    val tan: Restorable<InputState>,
    val codeScanned: Restorable<StateFlow<Boolean>>,
    val runningIdent: RunningIdent.RunningTan,
    val canScanQrCode: Boolean,
    val keyboardType: KmpKeyboardType,
) : ComposeNavWithResult<SubmitTanResult>(), ComposeBottomSheetNav {
    /**
     * The sheet receives this whole nav object, so it reads all five constructor values from it.
     */
    override fun build() = TanInputBottomSheet(this)
}
