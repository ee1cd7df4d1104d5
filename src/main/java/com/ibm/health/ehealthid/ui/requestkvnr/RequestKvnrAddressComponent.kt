/*
 * Renders an address entry bottom sheet: four text fields for street, house number, postal code
 * and city, followed by list pickers for country and nationality. All input state is owned by the
 * caller and passed in as InputState and ValuePickerData, so the component holds no state of its
 * own. The caller also decides when the primary button is enabled and what confirming does. The
 * sheet's close action goes through triggerCloseAction instead of a caller callback.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.selection.ValuePickerData
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ui.compose.component.input.AccessibilityText
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_input_field_format_hint_5_digits
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_address_area_code
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_address_button
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_address_city
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_address_country
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_address_headline
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_address_nationality
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_address_number
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_address_street
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_birth_country_button
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_birth_country_search
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_country_headline
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_nationality_button
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_nationality_headline
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_nationality_search

/**
 * Stateless: what the user types goes straight into the passed InputState objects, and pickers
 * write into the passed ValuePickerData. So the caller reads all values after onConfirm fires and
 * can recompute isConfirmEnabled from them.
 */
@Composable
internal fun RequestKvnrAddressComponent(
    streetName: InputState,
    streetNumber: InputState,
    postalCode: InputState,
    city: InputState,
    onConfirm: () -> Unit,
    isConfirmEnabled: Boolean,
    countryValues: ValuePickerData<CountryCode>,
    nationalityValues: ValuePickerData<CountryCode>
) {
    // The headline and button label are resolved to strings here, because the bottom sheet takes
    // plain text for its title and primary button.
    val s_idp_kvnr_select_address_headline = stringResource(id = EHealthIdStringId.s_idp_kvnr_select_address_headline)
    val s_idp_kvnr_select_address_button = stringResource(id = EHealthIdStringId.s_idp_kvnr_select_address_button)

    // Only the primary button reports back, through onConfirm, and it is disabled whenever
    // isConfirmEnabled is false. Closing the sheet calls triggerCloseAction, so this component's
    // parameters are not told about a dismissal.
    HuiBottomSheet(
        title = s_idp_kvnr_select_address_headline,
        closeAction = { triggerCloseAction() },
        onPrimaryAction = onConfirm,
        primaryButtonText = s_idp_kvnr_select_address_button,
        primaryButtonEnabled = isConfirmEnabled
    ) {
        // The top padding is zero so the first field sits right under the sheet title. The triple
        // bottom padding leaves space before the sheet's button area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultContentPadding(
                    top = HuiTheme.dimens.zero,
                    bottom = HuiTheme.dimens.triple
                )
        ) {
            // Each field carries a testTag string that UI tests can use to find it, so renaming a
            // tag changes what those lookups match. ImeAction.Next moves focus field by field in
            // the order declared here.
            HuiTextField(
                state = streetName,
                modifier = Modifier
                    .padding(bottom = HuiTheme.dimens.triple),
                testTag = "streetNameInput",
                label = stringResource(id = EHealthIdStringId.s_idp_kvnr_select_address_street),
                keyboardOptions = huiDefaultKeyboardOptions.copy(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )
            // The house number uses a text keyboard rather than a numeric one, so entries that
            // contain letters can still be typed.
            HuiTextField(
                state = streetNumber,
                modifier = Modifier
                    .padding(bottom = HuiTheme.dimens.triple),
                testTag = "streetNumberInput",
                label = stringResource(id = EHealthIdStringId.s_idp_kvnr_select_address_number),
                keyboardOptions = huiDefaultKeyboardOptions.copy(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )
            // The filter only cuts the input's length to MAX_LIMIT: pasting "123456" leaves
            // "12345". It does not reject non-digit characters, since the numeric keyboard only
            // affects what the soft keyboard offers. The accessibility text adds a five-digit
            // format hint for screen readers.
            HuiTextField(
                state = postalCode,
                modifier = Modifier
                    .padding(bottom = HuiTheme.dimens.triple),
                testTag = "postalCodeInput",
                label = stringResource(id = EHealthIdStringId.s_idp_kvnr_select_address_area_code),
                accessibilityText = AccessibilityText(
                    stringResource(id = EHealthIdStringId.s_idp_kvnr_input_field_format_hint_5_digits)
                ),
                filter = { it.take(MAX_LIMIT) },
                keyboardOptions = huiDefaultKeyboardOptions.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                )
            )
            // City is the last keyboard field; the two pickers below are chosen from lists, not
            // typed.
            HuiTextField(
                state = city,
                modifier = Modifier
                    .padding(bottom = HuiTheme.dimens.triple),
                testTag = "cityInput",
                label = stringResource(id = EHealthIdStringId.s_idp_kvnr_select_address_city),
                keyboardOptions = huiDefaultKeyboardOptions.copy(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )
            // Unlike the text fields, the pickers receive string ids rather than resolved strings
            // and resolve them internally. The country picker reuses the birth-country search
            // label and button strings.
            ListSelectionBottomSheetValuePicker(
                label = EHealthIdStringId.s_idp_kvnr_select_address_country,
                testTag = "countryInput",
                pickerTitle = EHealthIdStringId.s_idp_kvnr_select_country_headline,
                modifier = Modifier
                    .padding(bottom = HuiTheme.dimens.triple),
                searchLabel = EHealthIdStringId.s_idp_kvnr_select_birth_country_search,
                filterPlaceholder = EHealthIdStringId.s_idp_kvnr_select_birth_country_button,
                values = countryValues
            )
            // Nationality has its own ValuePickerData, so choosing a value here is independent of
            // the country selection above.
            ListSelectionBottomSheetValuePicker(
                label = EHealthIdStringId.s_idp_kvnr_select_address_nationality,
                testTag = "nationalityInput",
                pickerTitle = EHealthIdStringId.s_idp_kvnr_select_nationality_headline,
                modifier = Modifier
                    .padding(bottom = HuiTheme.dimens.triple),
                searchLabel = EHealthIdStringId.s_idp_kvnr_select_nationality_search,
                filterPlaceholder = EHealthIdStringId.s_idp_kvnr_select_nationality_button,
                values = nationalityValues
            )
        }
    }
}

/**
 * This preview wraps an empty content block in HuiPreviewTheme and does not call
 * RequestKvnrAddressComponent, which would need InputState and ValuePickerData arguments.
 */
@Preview
@Composable
internal fun RequestKvnrAddressDetailsBottomSheet_Preview() {
    HuiPreviewTheme(false) {
    }
}

// Postal codes are limited to five digits
private const val MAX_LIMIT = 5
