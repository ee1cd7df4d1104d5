/*
 * Renders a dismissible screen with a close button that asks the user for an email address.
 * Description text sits above a text field bound to the caller's InputState, with a primary button
 * and optional legal links at the bottom. The caller owns the input state, whether the primary
 * action is enabled, and the action itself. Pressing Done on the keyboard hides it and then runs
 * the same action as the button, but only while that action is enabled.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ui.DynamicContainerComponent
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.copy
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.component.input.localKeyboardActions
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource

@Composable
fun EmailComponent(
    email: InputState,
    titleId: UiString,
    textId: UiString,
    labelId: UiString,
    primaryButtonTextId: UiString,
    primaryActionEnabled: Boolean,
    shouldShowLegalLinks: Boolean,
    onPrimaryAction: () -> Unit
) {
    // The controller can be null when no software keyboard is available, which is why onDone calls
    // hide() with a safe call.
    val keyboard = LocalSoftwareKeyboardController.current
    DynamicContainerComponent(
        title = titleId,
        showCloseButton = true,
        primaryButtonTextId = primaryButtonTextId,
        primaryActionEnabled = primaryActionEnabled,
        backgroundColor = HuiTheme.colors.background.backgroundSecondary,
        headerSlot = {},
        scrollInset = 1f,
        dismissible = true,
        onPrimaryAction = onPrimaryAction,
        bottomSlot = {
            if (shouldShowLegalLinks) {
                // Legal links are composed only when shouldShowLegalLinks is true; otherwise the
                // bottom slot stays empty.
                EHealthIdLegalLinks(
                    horizontal = defaultHorizontalPadding(),
                    vertical = HuiTheme.dimens.double
                )
            }
        },
        contentSlot = {
            Column {
                // This padding applies only to the description text; the text field builds its own
                // padding with tripleHalf instead of double at the bottom.
                val commonColumnMargins = Modifier.defaultContentPadding(
                    top = HuiTheme.dimens.zero,
                    bottom = HuiTheme.dimens.double
                )
                HuiText(
                    text = stringResource(id = textId),
                    style = HuiTheme.typography.body2,
                    modifier = commonColumnMargins
                )
                // The keyboard options override the shared defaults: no auto-capitalization, an
                // email keyboard layout and a Done IME action, which is what makes the onDone
                // handler below fire.
                HuiTextField(
                    state = email,
                    testTag = "emailInput",
                    modifier = Modifier.defaultContentPadding(
                        top = HuiTheme.dimens.zero,
                        bottom = HuiTheme.dimens.tripleHalf
                    ),
                    label = stringResource(id = labelId),
                    keyboardOptions = huiDefaultKeyboardOptions.copy(
                        capitalization = KeyboardCapitalization.None,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = localKeyboardActions.current.copy(onDone = remember<KeyboardActionScope.() -> Unit>(
                        keyboard, primaryActionEnabled, onPrimaryAction
                    ) { {
                        // The handler is remembered with keyboard, primaryActionEnabled and
                        // onPrimaryAction as keys, so it is rebuilt whenever any of them changes.
                        // Without those keys it would keep a stale enabled flag or callback.
                        keyboard?.hide()
                        // This check mirrors the button's enabled state: while
                        // primaryActionEnabled is false, Done only hides the keyboard.
                        if (primaryActionEnabled) {
                            onPrimaryAction()
                        }
                    } })
                )
            }
        }
    )
}

/**
 * Previews the screen with an empty InputState, raw strings, the action enabled, legal links
 * hidden and a no-op callback.
 */
@Preview(showBackground = true)
@Composable
fun Email_Preview() {
    HuiPreviewTheme {
        EmailComponent(
            email = InputState(),
            titleId = UiString.Raw("Sign in"),
            textId = UiString.Raw("We’ll send you a code by email."),
            labelId = UiString.Raw("Email"),
            primaryButtonTextId = UiString.Raw("Continue"),
            primaryActionEnabled = true,
            shouldShowLegalLinks = false,
            onPrimaryAction = {}
        )
    }
}
