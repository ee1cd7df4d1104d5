/*
 * Shows the health insurance number info sheet with a link text resolved from args and pops the
 * screen when it is dismissed. A confirmation is requested on close only when
 * args.closeConfirmationEnabled is true.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import androidx.compose.runtime.Composable
import com.ibm.health.ui.compose.component.bottomsheet.confirmationDialogOptions
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.screenNavigator
import com.ibm.health.ui.navigation.HuiScreenWithResult

class RequestKvnrHealthInsuranceInfoBottomSheet(val args: RequestKvnrHealthInsuranceInfoNav) : HuiScreenWithResult<Unit> {

    @Composable
    override fun Content() {
        // The navigator is captured here so the onDismiss lambda can call pop on it later.
        val navigator = screenNavigator
        StartKvnrHealthInsuranceNumberInfoBottomSheet(
            moreInformationUrl = stringResource(args.moreInformationUrl),
            onDismiss = { navigator.pop() },
            closeButtonConfirmation = if (args.closeConfirmationEnabled) confirmationDialogOptions() else null
        )
    }
}
