package com.ibm.health.ehealthid.ui.changeemail

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.ExitScreenFlowException
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.components.ConfirmBottomSheetComponent
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenFailure
import com.ibm.health.ui.navigation.setScreenResult
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_change_email_sussess_title
import uistrings.com.ibm.health.ehealthid.s_idp_common_done

/**
 * Change email success screens bottom sheet to show the success screen and wait for user response.
 *
 * How to use:
 * - Create this object to create a bottom sheet screen for success screen.
 */
internal class ChangeEmailSuccessBottomSheet : HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {
        // Both strings are resolved during composition and passed to the component as plain text.
        val title = stringResource(EHealthIdStringId.s_idp_change_email_sussess_title)
        val done = stringResource(EHealthIdStringId.s_idp_common_done)
        // onDeny fails the screen with ExitScreenFlowException instead of giving a result, so the
        // caller gets a failure. Only confirming with the done action completes the screen with
        // Unit.
        ConfirmBottomSheetComponent(
            iconRes = R.drawable.ehealthid_checkmark_circle,
            message = title,
            primaryActionLabel = done,
            closeAction = { setScreenFailure(ExitScreenFlowException()) },
            onPrimaryAction = { setScreenResult(Unit) }
        )
    }
}
