/*
 * Draws the screen for entering a one-time code that was sent by email, inside a dismissible
 * container with a close button and a primary submit button. The caller owns every piece of state:
 * the code field's InputState, the flags that show or enable each control, and the three callbacks
 * for submitting, requesting a new code and changing the email address. The composable only lays
 * these out and forwards clicks and keyboard actions to the callbacks. A preview renders it with
 * every optional control shown and callbacks that do nothing.
 */
package com.ibm.health.ehealthid.ui.verifyemail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.toUiString
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ui.DynamicContainerComponent
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.LocalKeyboardActions
import com.ibm.health.ui.compose.component.input.copy
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.extensions.defaultContentBorderPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_registration_change_mail_address

/**
 * Two routes reach onPrimaryAction, the container's primary button and the keyboard's Done key,
 * and both depend on primaryActionEnabled, so that one flag decides whether the code can be
 * submitted. The resend button is gated by canRequestNewOtp instead. The legal links in the bottom
 * slot appear only when shouldShowLegalLinks is true.
 */
@Composable
fun VerifyEmailComponent(
    title: UiString,
    textId: UiString,
    labelId: UiString,
    requestNewOtpTextId: UiString,
    primaryButtonTextId: UiString,
    canRequestNewOtp: Boolean,
    otp: InputState,
    shouldShowLegalLinks: Boolean,
    shouldShowChangeEmailButton: Boolean,
    primaryActionEnabled: Boolean,
    onNewCodeRequestAction: () -> Unit,
    onWrongEmailAction: () -> Unit,
    onPrimaryAction: () -> Unit,
) = DynamicContainerComponent(
    title = title,
    showCloseButton = true,
    primaryButtonTextId = primaryButtonTextId,
    primaryActionEnabled = primaryActionEnabled,
    backgroundColor = HuiTheme.colors.background.backgroundSecondary,
    headerSlot = { },
    scrollInset = 1f,
    onPrimaryAction = onPrimaryAction,
    bottomSlot = {
        if (shouldShowLegalLinks) EHealthIdLegalLinks(horizontal = defaultHorizontalPadding(), vertical = HuiTheme.dimens.double)
    },
    dismissible = true,
) {
    // The column's top and bottom padding, each tripleHalf, is added on top of the default content
    // border padding. Its children stack from the top and align to the start edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultContentBorderPadding(top = HuiTheme.dimens.tripleHalf, bottom = HuiTheme.dimens.tripleHalf),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HuiText(
            text = stringResource(textId).toAnnotatedString(),
            modifier = Modifier.padding(
                start = HuiTheme.dimens.defaultBorderWidth,
                end = HuiTheme.dimens.defaultBorderWidth,
                bottom = HuiTheme.dimens.triple,
            ),
            style = HuiTheme.typography.body2,
        )
        // The field writes straight into the caller's otp state. Capitalization is off so the code
        // keeps the letters exactly as typed. The Done IME action is what makes the keyboard offer
        // the Done key that the onDone handler below responds to.
        HuiTextField(
            state = otp,
            modifier = Modifier.padding(
                start = HuiTheme.dimens.defaultBorderWidth,
                end = HuiTheme.dimens.defaultBorderWidth,
                bottom = HuiTheme.dimens.oneHalf,
            ),
            testTag = "verifyEmailInput",
            label = stringResource(labelId),
            keyboardOptions = huiDefaultKeyboardOptions.copy(
                capitalization = KeyboardCapitalization.None,
                imeAction = ImeAction.Done,
            ),
            // The IME "done" action submits only while the primary action is enabled
            keyboardActions = LocalKeyboardActions.current.copy(onDone = { if (primaryActionEnabled) onPrimaryAction() }),
        )

        // When canRequestNewOtp is false, the resend button stays on screen but is disabled. The
        // change-email button below behaves differently and is left out of the layout entirely
        // when its flag is false.
        HuiButton.Tertiary(
            label = stringResource(requestNewOtpTextId),
            modifier = Modifier.huiTestTag("VerifyEmailResendCode"),
            iconStart = { },
            onClick = onNewCodeRequestAction,
            enabled = canRequestNewOtp,
        )

        // The button label comes from a fixed string resource, not from a parameter, so callers
        // cannot change its text.
        if (shouldShowChangeEmailButton) {
            HuiButton.Tertiary(
                modifier = Modifier
                    .padding(bottom = HuiTheme.dimens.oneHalf)
                    .huiTestTag("VerifyEmailWrong"),
                label = stringResource(EHealthIdStringId.s_idp_registration_change_mail_address),
                iconStart = { },
                onClick = onWrongEmailAction,
            )
        }
    }
}

/**
 * This preview uses the light theme with both optional buttons and the legal links turned on, so
 * every branch of the layout renders.
 */
@Composable
fun VerifyEmail_Preview() = HuiPreviewTheme(darkTheme = false) {
    VerifyEmailComponent(
        title = "".toUiString(),
        textId = "".toUiString(),
        labelId = "".toUiString(),
        requestNewOtpTextId = "".toUiString(),
        primaryButtonTextId = "".toUiString(),
        shouldShowLegalLinks = true,
        shouldShowChangeEmailButton = true,
        canRequestNewOtp = true,
        otp = InputState(),
        primaryActionEnabled = true,
        onNewCodeRequestAction = { },
        onWrongEmailAction = { },
        onPrimaryAction = { },
    )
}
