/*
 * Wraps the PIN request component as a screen whose result is Unit, mapping its three callbacks
 * onto navigation outcomes.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenFailure
import com.ibm.health.ui.navigation.setScreenResult

class RequestPinBottomSheet : HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {
        // Only the primary action sets a result; back reports a BackNavigationException failure,
        // so the caller can tell it apart from confirmation.
        RequestPinComponent(onPrimaryAction = { setScreenResult(Unit) },
                            closeAction = { triggerCloseAction() },
                            backAction = { setScreenFailure(BackNavigationException()) })
    }
}
