/*
 * Renders a stateless change-PIN form inside a scrollable bottom sheet: an explanatory title, then
 * three numeric PIN fields for the current PIN, the new PIN and its repetition. Each field edits
 * an InputState owned by the caller and passes every edit through filterMaxFidoPinInput. The
 * caller also chooses the primary button's label and whether it is enabled, and receives the close
 * and primary-action callbacks. A preview renders the form with empty inputs.
 */
package com.ibm.health.ehealthid.ui.changepin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.ehealthid.ui.filterMaxFidoPinInput
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.input.AccessibilityText
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.util.splitIdForSpelling

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_change_pin_continue_button
import uistrings.com.ibm.health.ehealthid.s_idp_change_pin_header_title
import uistrings.com.ibm.health.ehealthid.s_idp_change_pin_title
import uistrings.com.ibm.health.ehealthid.s_idp_pin_input_current_pin_label
import uistrings.com.ibm.health.ehealthid.s_idp_pin_input_format_label
import uistrings.com.ibm.health.ehealthid.s_idp_pin_input_new_pin_label
import uistrings.com.ibm.health.ehealthid.s_idp_pin_input_repeat_new_pin_label

/**
 * Does not compare or validate the three PINs. The primary button is gated only by the
 * primaryEnabled flag the caller passes in.
 */
@Composable
fun ChangePinComponent(
    currentPin: InputState,
    newPin: InputState,
    pinRepetition: InputState,
    closeAction: () -> Unit,
    primaryActionLabel: String,
    primaryEnabled: Boolean,
    onPrimaryAction: () -> Unit
) {
    // The sheet title is fixed from resources, while the button text comes from
    // primaryActionLabel. With scrollable = true, content taller than the sheet can still be
    // scrolled into view.
    HuiBottomSheet(
        title = stringResource(id = EHealthIdStringId.s_idp_change_pin_header_title),
        closeAction = closeAction,
        primaryButtonText = primaryActionLabel,
        primaryButtonEnabled = primaryEnabled,
        onPrimaryAction = onPrimaryAction,
        scrollable = true
    ) {
        // Triple padding surrounds the content, and each child adds triple bottom padding, which
        // gives even spacing between the title and the fields.
        Column(
            modifier = Modifier.padding(HuiTheme.dimens.triple),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The string is held in a local so the same text feeds both the visible label and the
            // spelled-out content description below.
            val changePinTitle = stringResource(id = EHealthIdStringId.s_idp_change_pin_title)
            HuiText(
                text = changePinTitle.toAnnotatedString(),
                modifier = Modifier
                    .huiTestTag("passwordHint")
                    .padding(bottom = HuiTheme.dimens.triple)
                    // Screen readers spell out identifiers contained in the title
                    .semantics { contentDescription = changePinTitle.splitIdForSpelling() },
                style = HuiTheme.typography.body2
            )
            // NumberPassword shows a digit keyboard and masks the entry. All three fields use the
            // same filterMaxFidoPinInput, so the input limit is defined in one shared place.
            HuiTextField(
                state = currentPin,
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                label = stringResource(id = EHealthIdStringId.s_idp_pin_input_current_pin_label),
                accessibilityText = AccessibilityText(stringResource(id = EHealthIdStringId.s_idp_pin_input_format_label)),
                testTag = "currentPinInput",
                keyboardOptions = huiDefaultKeyboardOptions.copy(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Next
                ),
                filter = ::filterMaxFidoPinInput
            )
            // Next signals that another field follows, unlike the Done used on the last
            // field.
            HuiTextField(
                state = newPin,
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                label = stringResource(id = EHealthIdStringId.s_idp_pin_input_new_pin_label),
                accessibilityText = AccessibilityText(stringResource(id = EHealthIdStringId.s_idp_pin_input_format_label)),
                testTag = "newPinInput",
                keyboardOptions = huiDefaultKeyboardOptions.copy(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Next
                ),
                filter = ::filterMaxFidoPinInput
            )
            // Configured like the two fields above except for its state, label, test tag and the
            // Done action. The distinct test tags let UI tests address each field separately.
            HuiTextField(
                state = pinRepetition,
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                label = stringResource(id = EHealthIdStringId.s_idp_pin_input_repeat_new_pin_label),
                accessibilityText = AccessibilityText(stringResource(id = EHealthIdStringId.s_idp_pin_input_format_label)),
                testTag = "pinRepetitionInput",
                keyboardOptions = huiDefaultKeyboardOptions.copy(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                filter = ::filterMaxFidoPinInput
            )
        }
    }
}

/**
 * Previews the form with three empty InputState instances and the primary button enabled, so the
 * enabled button can be seen without any PIN entered.
 */
@Composable
fun ChangePin_Preview() {
    HuiPreviewTheme(false) {
        // Both callbacks are no-ops, and primaryActionLabel is filled with the continue-button
        // resource.
        ChangePinComponent(
            currentPin = InputState(),
            newPin = InputState(),
            pinRepetition = InputState(),
            closeAction = { },
            primaryActionLabel = stringResource(id = EHealthIdStringId.s_idp_change_pin_continue_button),
            primaryEnabled = true,
            onPrimaryAction = { }
        )
    }
}
