/*
 * Shows the add-new-card screen; closing triggers the shared close action, while the primary
 * action ends it with a Unit result.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

/**
 * The Unit result carries no data and only signals completion.
 */
class EIDAddNewCardScreen : HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {
        EIDAddNewCardScreenComponent(
            closeAction = { triggerCloseAction() },
            onPrimaryAction = { setScreenResult(Unit) },
        )
    }
}
