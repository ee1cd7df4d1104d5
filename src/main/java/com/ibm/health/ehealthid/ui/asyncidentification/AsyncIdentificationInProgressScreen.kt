/*
 * Shows the in-progress identification component for the arguments of its nav object, and turns
 * each of the three user choices into a PendingResult set as the screen result.
 */
package com.ibm.health.ehealthid.ui.asyncidentification

import androidx.compose.runtime.Composable
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

class AsyncIdentificationInProgressScreen(
    private val args: AsyncIdentificationInProgressNav
): HuiScreenWithResult<PendingResult> {

    @Composable
    override fun Content() {
        // The expiry is passed to the component already formatted as text.
        AsyncIdentificationInProgressComponent(
            processNumber = args.processNumber,
            validUntil = args.validUntil.format(),
            onRefresh = { setScreenResult(PendingResult.Refresh) },
            onIdentify = { setScreenResult(PendingResult.Identify) },
            onCancel = { setScreenResult(PendingResult.Cancel) }
        )
    }
}
