/*
 * Shows the device-not-found sheet and ends the screen with a Unit result when the sheet is
 * closed.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

class DeviceNotFoundScreen : HuiScreenWithResult<Unit> {

    @Composable
    override fun Content() {
        // The lambda is remembered with this screen as the key, so each recomposition reuses the
        // same callback.
        DeviceNotFoundComponent(onCloseAction = remember(this) {
            {
                setScreenResult(Unit)
            }
        })
    }
}
