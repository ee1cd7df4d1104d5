package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_login_guest_login_cta_text
import uistrings.com.ibm.health.ehealthid.s_idp_registration_login_with_healthid
import uistrings.com.ibm.health.ehealthid.s_idp_registration_register
import uistrings.com.ibm.health.ehealthid.s_idp_registration_register_now
import uistrings.com.ibm.health.ehealthid.s_idp_registration_register_text_part_one
import uistrings.com.ibm.health.ehealthid.s_idp_registration_register_text_part_two

/**
 * Registration choices are returned as RegistrationAuthResult values through this AuthResult-typed
 * screen, so they must stay AuthResult subtypes.
 */
class AuthScreen(private val args: AuthNav) :
    HuiScreenWithResult<AuthResult> {

    @Composable
    override fun Content() {
        // Without isClosable no close action exists, so closeAction gets null.
        val closeAction: (() -> Unit)? = if (args.isClosable) {
            { triggerCloseAction() }
        } else {
            null
        }

        // The two buttons below the texts return different results: RegisterNewUser for
        // registering now, RegisterNewDevice for logging in with an existing health ID. Guest login
        // only appears with showGuestLogin: otherwise its label is null and no button is shown.
        HuiStatusComponent(
            titleId = EHealthIdStringId.s_idp_registration_register,
            closeAction = closeAction,
            headerIconId = R.drawable.ehealthid_top_icon_login,
            secondaryButtonLabelId = EHealthIdStringId.s_idp_registration_register_now,
            secondaryAction = {
                setScreenResult(RegistrationAuthResult.RegisterNewUser)
            },
            secondaryTextId = EHealthIdStringId.s_idp_registration_register_text_part_two,

            primaryTextId = EHealthIdStringId.s_idp_registration_register_text_part_one,

            tertiaryButtonLabelId = EHealthIdStringId.s_idp_registration_login_with_healthid,
            tertiaryAction = {
                setScreenResult(RegistrationAuthResult.RegisterNewDevice)
            },
            primaryButtonLabelId = if (args.showGuestLogin) EHealthIdStringId.s_idp_login_guest_login_cta_text else null,
            primaryAction = if (args.showGuestLogin) {
                { setScreenResult(AuthResult.GuestLogin) }
            } else {
                {}
            },
            textAlign = TextAlign.Start,
            bottomViewSlot = getBottomLinksSlot()
        )
    }
}

@Preview
@Composable
fun AuthScreen_Preview() {
    HuiPreviewTheme(false) {
        // Renders with closing and guest login both shown.
        AuthScreen(AuthNav(isClosable = true, showGuestLogin = true)).Content()
    }
}
