/*
 * Builds the bottom-sheet form in which a user types first name, last name, date of birth and
 * insurance number, then continues or closes the sheet. The caller owns the four InputState
 * objects, the enabled flag for the Continue button and every callback, so this composable only
 * binds state to fields and does no checking of its own. An optional QR-scan callback adds an info
 * card above the fields. The insurance number field is last in the form and asks the scrollable
 * sheet to bring it into view whenever it gains focus. A preview renders the empty form without
 * the scan card.
 */
package com.ibm.health.ehealthid.ui.fourfieldregistration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.card.HuiInfoCard
import com.ibm.health.ui.compose.component.card.HuiInfoCardType
import com.ibm.health.ui.compose.component.input.AccessibilityText
import com.ibm.health.ui.compose.component.input.HuiDateInputField
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource

import kotlinx.coroutines.launch

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_continue
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_birth_date
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_fill_in_data_title
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_first_name
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_insurance_number
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_insurance_number_input_format
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_last_name

/**
 * Component for manually entering four-fields data
 *
 * @param firstName input state for first name
 * @param lastName input state for last name
 * @param dateOfBirth input state for date of birth
 * @param insuranceNumber input state for insurance number
 * @param closeAction action if the bottom sheet is closed
 * @param onPrimaryAction action to start the registration
 * @param onScanQrCodeAction action to start QR code scanning flow
 */
@Composable
fun FourFieldsRegistrationComponent(
    firstName: InputState,
    lastName: InputState,
    dateOfBirth: InputState,
    insuranceNumber: InputState,
    closeAction: () -> Unit,
    enabled: Boolean,
    onPrimaryAction: () -> Unit,
    onScanQrCodeAction: (() -> Unit)? = null,
) = HuiBottomSheet(
    closeAction = closeAction,
    primaryButtonText = stringResource(EHealthIdStringId.s_idp_common_continue),
    primaryButtonEnabled = enabled,
    onPrimaryAction = onPrimaryAction,
    title = stringResource(EHealthIdStringId.s_idp_four_field_data_fill_in_data_title),
    scrollable = true
) {
    // Fields are stacked top to bottom in fill-in order, each with the same bottom spacing, and
    // the sheet's scrolling covers the whole column.
    Column(
        modifier = Modifier.padding(HuiTheme.dimens.triple),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The info card is shown only when a scan callback is passed; with null, the form starts
        // directly with the first name field.
        onScanQrCodeAction?.let {
            HuiInfoCard(HuiInfoCardType.Info, modifier = Modifier.padding(bottom = HuiTheme.dimens.triple)) {
                infoCardContent(onScanQrCodeAction = onScanQrCodeAction)
            }
        }

        // First name, last name and date of birth use ImeAction.Next, so the keyboard's action key
        // moves the user on through the form in this order.
        HuiTextField(
            modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
            testTag = "firstNameInput",
            state = firstName,
            label = stringResource(EHealthIdStringId.s_idp_four_field_data_first_name),
            keyboardOptions = huiDefaultKeyboardOptions.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            )
        )

        HuiTextField(
            modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
            testTag = "lastNameInput",
            state = lastName,
            label = stringResource(EHealthIdStringId.s_idp_four_field_data_last_name),
            keyboardOptions = huiDefaultKeyboardOptions.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            )
        )

        // The date field takes a numeric keyboard, unlike the two name fields, which use a text
        // keyboard.
        HuiDateInputField(
            modifier = Modifier
                .padding(bottom = HuiTheme.dimens.triple)
                .testTag("dateOfBirthInput"),
            label = stringResource(EHealthIdStringId.s_idp_four_field_data_birth_date),
            value = dateOfBirth,
            testTag = "dateOfBirthInput",
            options = huiDefaultKeyboardOptions.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )
        )

        //Makes insurance number text field scrollable
        val insuranceNumberRequester = remember { BringIntoViewRequester() }
        // bringIntoView is a suspend function, so it needs a coroutine; this scope lives as long
        // as the composable, so a pending scroll is cancelled when the sheet leaves composition.
        val scope = rememberCoroutineScope()
        // Padding is applied outside the requester, so the area scrolled into view is the field
        // itself without its bottom spacing.
        val insuranceNumberModifier = Modifier
            .padding(bottom = HuiTheme.dimens.triple)
            .bringIntoViewRequester(insuranceNumberRequester)
        // Remembering the lambda, keyed on scope and requester, keeps the same callback instance
        // across recompositions instead of handing onFocusChanged a new one each time.
        val onInsuranceNumberFocused = remember(scope, insuranceNumberRequester) {
            { focusState: FocusState ->
                // this callback will be called whenever the focus changes for the TextField
                if (focusState.isFocused) {
                    // A scroll is started only when focus is gained; losing focus triggers
                    // nothing.
                    scope.launch {
                        insuranceNumberRequester.bringIntoView()
                    }
                }

            }
        }

        // As the last field it uses ImeAction.Done and keeps the default keyboard type. The
        // accessibility text supplies the expected input format for this number.
        HuiTextField(
            modifier = insuranceNumberModifier.onFocusChanged(onInsuranceNumberFocused),
            testTag = "insuranceNumber",
            state = insuranceNumber,
            label = stringResource(EHealthIdStringId.s_idp_four_field_data_insurance_number),
            accessibilityText = AccessibilityText(textToWrite = stringResource(EHealthIdStringId.s_idp_four_field_data_insurance_number_input_format)),
            keyboardOptions = huiDefaultKeyboardOptions.copy(
                imeAction = ImeAction.Done
            )
        )

        // The legal links sit below all fields, inside the same scrolling column.
        EHealthIdLegalLinks()
    }
}

/**
 * 四领域注册UI预览
 */
@androidx.compose.ui.tooling.preview.Preview(showBackground = true,
    showSystemUi = true,
    widthDp = 412,
    heightDp = 846,
    fontScale = 1f, apiLevel = 35)
@Composable
fun FourFieldsRegistration_Preview() = HuiPreviewTheme(false) {
    // All four states start empty and no scan callback is given, so the preview shows only the
    // plain fields with the Continue button enabled.
    FourFieldsRegistrationComponent(
        firstName = InputState(),
        lastName = InputState(),
        dateOfBirth = InputState(),
        insuranceNumber = InputState(),
        closeAction = {},
        enabled = true ,
        onPrimaryAction = {},
        onScanQrCodeAction = null)
}
