/*
 * Shows the PIN-change success sheet through ChangePinSuccessComponent; closing only dismisses,
 * while the primary action reports a Unit result through setScreenResult.
 */
package com.ibm.health.ehealthid.ui.changepin

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

class ChangePinSuccessBottomSheet : HuiScreenWithResult<Unit> {

    @Composable
    override fun Content() {
        ChangePinSuccessComponent(
            closeAction = { triggerCloseAction() },
            onPrimaryAction = { setScreenResult(Unit) },
        )
    }
}
