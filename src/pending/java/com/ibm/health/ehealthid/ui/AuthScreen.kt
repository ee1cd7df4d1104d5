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
        // Without isClosable no close action exists, so onCloseClick gets null.
        val closeAction: (() -> Unit)? = if (args.isClosable) {
            { triggerCloseAction() }
        } else {
            null
        }

        // The two links return different results: RegisterNewUser for registering now,
        // RegisterNewDevice for logging in with an existing health ID. Guest login only appears
        // with showGuestLogin: otherwise its text is null and the click handler does nothing.
        HuiStatusComponent(
            title = EHealthIdStringId.s_idp_registration_register,
            onCloseClick = closeAction,
            primaryIconResource = R.drawable.ehealthid_top_icon_login,
            secondaryActionText = EHealthIdStringId.s_idp_registration_register_now,
            onActionClick = {
                setScreenResult(RegistrationAuthResult.RegisterNewUser)
            },
            linkDescription = EHealthIdStringId.s_idp_registration_register_text_part_two,

            headerText = EHealthIdStringId.s_idp_registration_register_text_part_one,

            linkDescription2 = EHealthIdStringId.s_idp_registration_login_with_healthid,
            onActionClick2 = {
                setScreenResult(RegistrationAuthResult.RegisterNewDevice)
            },
            primaryActionText = if (args.showGuestLogin) EHealthIdStringId.s_idp_login_guest_login_cta_text else null,
            onPrimaryActionClick = if (args.showGuestLogin) {
                { setScreenResult(AuthResult.GuestLogin) }
            } else {
                {}
            },
            headerTextAlignment = TextAlign.Start,
            bottomLinksSlot = bottomLinksSlot
        )
    }
}

@Preview
@Composable
fun AuthScreen_Preview() {
    HuiPreviewTheme(false) {
        // Renders with the default AuthNav flags for closing and guest login.
        AuthScreen(AuthNav()).Content()
    }
}
