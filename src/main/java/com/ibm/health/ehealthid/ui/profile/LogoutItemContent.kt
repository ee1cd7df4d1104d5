/*
 * Renders a full-width secondary button on the profile screen that logs the user out only after
 * confirmation. A click launches a coroutine through defaultCoroutineLauncher, which shows a
 * non-cancelable message dialog via the dialog navigator bound to the composition's navigator. The
 * coroutine suspends until the dialog returns a result and calls the logout use case only on a
 * positive result. The whiteBackground flag only decides whether the column gets the secondary
 * background colour.
 */
package com.ibm.health.ehealthid.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.ehealthid.eHealthIdDeps
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.ComposableItemParams
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.config.huiDeps
import com.ibm.health.ui.dialog.MessageDialog
import com.ibm.health.ui.dialog.MessageDialogResult
import com.ibm.health.ui.viewmodel.defaultCoroutineLauncher
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_cancel
import uistrings.com.ibm.health.ehealthid.s_idp_common_logout
import uistrings.com.ibm.health.ehealthid.s_idp_registration_logout_pin_info_text
import uistrings.com.ibm.health.ehealthid.s_idp_registration_logout_pin_info_title
import uistrings.com.ibm.health.ehealthid.s_idp_settings_logout_cta

/**
 * Composable item on the profile screen that shows log out button.
 */
@Suppress("LongMethod")
internal class LogoutItemContent(
    private val whiteBackground: Boolean
) {

    @Composable
    operator fun invoke(it: ComposableItemParams) {
        // Holds the coroutine launcher; the click handler needs a coroutine because showing the
        // dialog suspends until the user answers.
        val context = defaultCoroutineLauncher
        // Read during composition because a composition local cannot be read inside the
        // non-composable onClick lambda; the captured navigator is handed to the dialog navigator
        // later.
        val navigator = LocalNavigator.current
        // With whiteBackground false the column has no background of its own, so whatever lies
        // behind it shows through.
        val modifier = if (whiteBackground) {
            Modifier.fillMaxWidth()
                .background(HuiTheme.colors.background.backgroundSecondary)
        } else {
            Modifier.fillMaxWidth()
        }
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HuiButton.Secondary(
                label = stringResource(EHealthIdStringId.s_idp_settings_logout_cta),
                onClick = {
                    // Ask for confirmation before logging out
                    context.launch(withLoading = null) {
                        // With cancelable = false the dialog is built to be answered through its
                        // buttons; show() suspends until a result arrives.
                        val result = huiDeps.dialogNavigator(navigator).dialog(
                            MessageDialog(
                                title = EHealthIdStringId.s_idp_registration_logout_pin_info_title,
                                message = EHealthIdStringId.s_idp_registration_logout_pin_info_text,
                                positiveButtonText = EHealthIdStringId.s_idp_common_logout,
                                negativeButtonText = EHealthIdStringId.s_idp_common_cancel,
                                cancelable = false
                            )
                        ).show()
                        // Any result other than POSITIVE, such as the cancel button, leaves the
                        // session untouched.
                        if (result == MessageDialogResult.POSITIVE) {
                            eHealthIdDeps.logoutUseCase.logout()
                        }
                    }
                },
                modifier = Modifier.huiTestTag("LogoutButton")
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 0.dp, vertical = HuiTheme.dimens.double)
            )
        }
    }
}
