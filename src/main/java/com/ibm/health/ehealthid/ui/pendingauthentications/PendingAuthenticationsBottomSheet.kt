/*
 * Shows the pending-authentications bottom sheet and turns its user actions into screen results.
 * It collects the current list from the navigation arguments' flow and hands it to the component.
 * Permit becomes a selected-authentication result, deny-all becomes DenyAll, and close triggers
 * the close action.
 */
package com.ibm.health.ehealthid.ui.pendingauthentications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.PendingAuthenticationsResult
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

class PendingAuthenticationsBottomSheet(private val args: PendingAuthenticationsBottomSheetNav) :
    HuiScreenWithResult<PendingAuthenticationsResult> {

    @Composable
    override fun Content() {
        // Collecting as state recomposes the sheet each time the flow emits a new list, so the
        // shown entries follow the flow while the sheet is open.
        val pendingAuths = args.pendingAuths.instance.collectAsState().value
        PendingAuthenticationsBottomSheetComponent(
            pendingAuthentications = pendingAuths,
            onPermit = {
                setScreenResult(PendingAuthenticationsResult.SelectedAuthentication(it))
            },
            onDenyAll = { setScreenResult(PendingAuthenticationsResult.DenyAll) },
            closeAction = { triggerCloseAction() }
        )
    }
}
