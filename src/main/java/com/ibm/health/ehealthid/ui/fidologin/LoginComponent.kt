/*
 * Builds the PIN login screen as a scrollable scaffold: a title chosen from loginMode, an intro
 * text, a PIN field bound to the caller's InputState, a primary button and up to three optional
 * extra routes. The component holds no state of its own. The typed PIN lives in the passed
 * InputState, and the primary button's enabled flag comes only from primaryActionEnabled, so the
 * PIN is not checked here. Nullable callbacks decide which buttons appear, including the close
 * button. A weighted spacer pushes the legal links below the content.
 */
package com.ibm.health.ehealthid.ui.fidologin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.ehealthid.auth.getLoginString
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ehealthid.ui.filterMaxFidoPinInput
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.button.HuiCloseButton
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_login_healthid_pin
import uistrings.com.ibm.health.ehealthid.s_idp_login_options_email_code
import uistrings.com.ibm.health.ehealthid.s_idp_login_options_forgotten_healthid_pin
import uistrings.com.ibm.health.ehealthid.s_idp_login_options_login_with_alternative
import uistrings.com.ibm.health.ehealthid.s_idp_login_text

/**
 * Builds the PIN login screen, with a title chosen from loginMode, a PIN field, a primary button
 * and optional extra login routes.
 */
@Composable
fun LoginComponent(
    pin: InputState,
    primaryActionLabel: String,
    primaryActionEnabled: Boolean,
    onPrimaryAction: () -> Unit,
    onAlternativeLoginAction: (() -> Unit)?,
    onForgotPinAction: (() -> Unit)?,
    onOtpAction: (() -> Unit)?,
    closeAction: (() -> Unit)?,
    loginMode: String?,
) {
    // loginMode is passed unchanged, null included, to getLoginString, and the string id it
    // returns is resolved with stringResource.
    val title = stringResource(getLoginString(loginMode))
    // end stays null when closeAction is null, so the scaffold gets no close button in that case.
    HuiScrollableScaffold(
        title = title,
        background = HuiTheme.colors.background.backgroundSecondary,
        end = closeAction?.let {
            {
                // closeAction is a parameter, so the null check in let smart casts it to non-null
                // inside this lambda and it can be passed directly.
                HuiCloseButton(
                    tint = HuiTheme.colors.brand.onBrandBase,
                    onClick = closeAction,
                )
            }
        },
    ) {
        // Children are stacked from the top and aligned to the start, with triple spacing above
        // and below the content.
        Column(
            modifier = Modifier.defaultContentPadding(
                top = HuiTheme.dimens.triple,
                bottom = HuiTheme.dimens.triple,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fixed intro text from the eHealthId strings, resolved through the ui utils
            // stringResource that takes an EHealthIdStringId.
            HuiText(
                text = stringResource(id = EHealthIdStringId.s_idp_login_text),
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                style = HuiTheme.typography.body2
            )

            // Every edit passes through filterMaxFidoPinInput before it reaches the InputState.
            // NumberPassword asks for a numeric password keyboard, and Done marks this as the last
            // field. The test tag lets UI tests find the field.
            HuiTextField(
                state = pin,
                label = stringResource(id = EHealthIdStringId.s_idp_login_healthid_pin),
                filter = ::filterMaxFidoPinInput,
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                keyboardOptions = huiDefaultKeyboardOptions.copy(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                testTag = "verifyPinInput"
            )
            // This button is centred, although the column aligns its children to the start. It is
            // enabled only by the caller's flag, so typing a PIN does not enable it by itself.
            HuiButton.Primary(
                label = primaryActionLabel,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = HuiTheme.dimens.oneHalf)
                    .huiTestTag("VerifyPinContinue"),
                enabled = primaryActionEnabled,
                onClick = onPrimaryAction,
            )

            // Each optional action below shows its button only when its callback is non-null. The
            // order here sets the on-screen order.
            onAlternativeLoginAction?.let {
                // The let block smart casts onAlternativeLoginAction to non-null. The arrow icon
                // is decorative, so its contentDescription is null and the label carries the
                // meaning.
                HuiButton.Tertiary(
                    label = stringResource(EHealthIdStringId.s_idp_login_options_login_with_alternative),
                    modifier = Modifier.huiTestTag("VerifyPinAlternativeLogin"),
                    iconStart = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) },
                    onClick = onAlternativeLoginAction,
                )
            }

            // Shown only when a forgotten PIN handler is given.
            onForgotPinAction?.let {
                HuiButton.Tertiary(
                    label = stringResource(EHealthIdStringId.s_idp_login_options_forgotten_healthid_pin),
                    modifier = Modifier.huiTestTag("VerifyForgotPin"),
                    iconStart = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) },
                    onClick = onForgotPinAction
                )
            }

            // Shown only when an email code handler is given. It is the last of the optional
            // routes.
            onOtpAction?.let {
                HuiButton.Tertiary(
                    label = stringResource(EHealthIdStringId.s_idp_login_options_email_code),
                    modifier = Modifier.huiTestTag("VerifyOtpPin"),
                    iconStart = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) },
                    onClick = onOtpAction
                )
            }
        }
        // Takes the leftover height so the legal links sit at the bottom when the content is
        // shorter than the screen.
        Spacer(Modifier.weight(1f))
        // The legal links get the default side padding and double vertical spacing.
        EHealthIdLegalLinks(
            horizontal = defaultHorizontalPadding(),
            vertical = HuiTheme.dimens.double,
        )
    }
}

@Preview
@Composable
fun LoginScreen_Preview() {
    // The title comes from getLoginString applied to "Default".
    HuiPreviewTheme(false) {
        // Passes every callback as non-null so the preview shows all optional buttons and the
        // close button.
        LoginComponent(InputState(), "Identity", true, {}, {}, {}, {}, { }, "Default")
    }
}
