/*
 * Renders the birth-details step of the KVNR request as one scrollable bottom sheet of stacked
 * inputs, a submit button and a multiple-births switch. The composable keeps no state of its own:
 * text and date fields are bound to the InputState objects passed in, and the three list pickers
 * are driven by ValuePickerData for country, nobility title and nobiliary particle. User actions
 * leave only through onPrimaryAction and onMultipleBirthsAction, so the caller owns validation,
 * enabling the button and holding the switch value. Each field carries a fixed test tag for UI
 * tests.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.selection.ValuePickerData
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.compose.component.card.HuiInfoCard
import com.ibm.health.ui.compose.component.card.HuiInfoCardType
import com.ibm.health.ui.compose.component.input.AccessibilityText
import com.ibm.health.ui.compose.component.input.HuiDateInputField
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.component.switch_.HuiSwitch
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.text.annotatedStringResource
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_birth_date
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_birth_details_button
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_birth_details_country
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_birth_details_headline
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_birth_details_last_name
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_birth_details_multiple_section_text
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_birth_details_multiple_section_title
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_birth_details_name_prefix
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_birth_details_name_title
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_birth_details_place
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_input_field_format_hint_date
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_birth_country_button
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_birth_country_headline
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_birth_country_search
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_name_prefix_button
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_name_prefix_headline
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_name_prefix_search
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_name_title_button
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_name_title_headline
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_name_title_search

/**
 * UI component for KvnrBirthDetails input fields.
 *
 * @param dateOfBirth Field for date of birth
 * @param placeOfBirth Field for place of birth
 * @param countryOfBirthPickerData Configuration of country picker
 * @param titleOfNobilityAtBirthPickerData Configuration of title of nobility picker
 * @param nobiliaryParticleAtBirthPickerData Configuration of nobiliary particle picker
 * @param lastNameAtBirth Field for last names at birth
 * @param onPrimaryAction Triggered after user hit "submit" button
 * @param isPrimaryButtonEnabled Button will be enabled, when all mandatory fields are valid
 * @param isMultipleBirthsEnabled Switch to set multiple births
 * @param onMultipleBirthsAction Triggered after switch was toggled
 */
@Composable
internal fun RequestKvnrBirthDetailsComponent(
    dateOfBirth: InputState,
    placeOfBirth: InputState,
    countryOfBirthPickerData: ValuePickerData<CountryCode>,
    titleOfNobilityAtBirthPickerData: ValuePickerData<NobiliaryTitle>,
    nobiliaryParticleAtBirthPickerData: ValuePickerData<NobiliaryParticle>,
    lastNameAtBirth: InputState,
    onPrimaryAction: () -> Unit,
    isPrimaryButtonEnabled: Boolean,
    isMultipleBirthsEnabled: Boolean,
    onMultipleBirthsAction: (Boolean) -> Unit
) {
    // The sheet's close action calls triggerCloseAction directly rather than a caller callback, so
    // closing cannot be customised through this function's parameters. primaryButtonEnabled simply
    // mirrors isPrimaryButtonEnabled, and nothing here checks the fields. The button stays
    // disabled until the caller recomputes that flag from the InputStates and recomposes.
    // scrollable = true is passed to the sheet for the content below. From the top, that content
    // is: the date, place and three pickers, then the last name, an info card, a divider, the
    // switch and its explanation. Each entry gets defaultHorizontalPadding plus
    // HuiTheme.dimens.triple bottom spacing. The date field uses a numeric keyboard and the text
    // fields a text keyboard, all with ImeAction.Next.
    HuiBottomSheet(
        title = stringResource(id = EHealthIdStringId.s_idp_kvnr_birth_details_headline),
        closeAction = { triggerCloseAction() },
        primaryButtonText = stringResource(id = EHealthIdStringId.s_idp_kvnr_birth_details_button),
        onPrimaryAction = onPrimaryAction,
        primaryButtonEnabled = isPrimaryButtonEnabled,
        scrollable = true,
        content = {
            Column {
                // Date of birth
                HuiDateInputField(
                    label = stringResource(EHealthIdStringId.s_idp_four_field_data_birth_date),
                    text = AccessibilityText(
                        stringResource(EHealthIdStringId.s_idp_kvnr_input_field_format_hint_date)
                    ),
                    value = dateOfBirth,
                    testTag = "dateOfBirthInput",
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .padding(bottom = HuiTheme.dimens.triple),
                    options = huiDefaultKeyboardOptions.copy(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    )
                )

                // Place of birth
                HuiTextField(
                    label = stringResource(EHealthIdStringId.s_idp_kvnr_birth_details_place),
                    state = placeOfBirth,
                    testTag = "placeOfBirthInput",
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .padding(bottom = HuiTheme.dimens.triple),
                    keyboardOptions = huiDefaultKeyboardOptions.copy(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    )
                )

                // CountryCode of birth
                ListSelectionBottomSheetValuePicker(
                    values = countryOfBirthPickerData,
                    label = EHealthIdStringId.s_idp_kvnr_birth_details_country,
                    testTag = "countryOfBirthInput",
                    pickerTitle = EHealthIdStringId.s_idp_kvnr_select_birth_country_headline,
                    searchLabel = EHealthIdStringId.s_idp_kvnr_select_birth_country_search,
                    filterPlaceholder = EHealthIdStringId.s_idp_kvnr_select_birth_country_button,
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .padding(bottom = HuiTheme.dimens.triple)
                )

                // Title of nobility
                ListSelectionBottomSheetValuePicker(
                    values = titleOfNobilityAtBirthPickerData,
                    label = EHealthIdStringId.s_idp_kvnr_birth_details_name_title,
                    testTag = "titleOfNobilityAtBirthInput",
                    pickerTitle = EHealthIdStringId.s_idp_kvnr_select_name_title_headline,
                    searchLabel = EHealthIdStringId.s_idp_kvnr_select_name_title_search,
                    filterPlaceholder = EHealthIdStringId.s_idp_kvnr_select_name_title_button,
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .padding(bottom = HuiTheme.dimens.triple)
                )

                // Nobiliary particle
                ListSelectionBottomSheetValuePicker(
                    values = nobiliaryParticleAtBirthPickerData,
                    label = EHealthIdStringId.s_idp_kvnr_birth_details_name_prefix,
                    testTag = "nobiliaryParticleAtBirthInput",
                    pickerTitle = EHealthIdStringId.s_idp_kvnr_select_name_prefix_headline,
                    searchLabel = EHealthIdStringId.s_idp_kvnr_select_name_prefix_search,
                    filterPlaceholder = EHealthIdStringId.s_idp_kvnr_select_name_prefix_button,
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .padding(bottom = HuiTheme.dimens.triple)
                )

                // Last name at birth
                HuiTextField(
                    label = stringResource(EHealthIdStringId.s_idp_kvnr_birth_details_last_name),
                    state = lastNameAtBirth,
                    testTag = "lastNameAtBirthInput",
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .padding(bottom = HuiTheme.dimens.triple),
                    keyboardOptions = huiDefaultKeyboardOptions.copy(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    )
                )

                // Info box about correct usage of names
                HuiInfoCard(
                    type = HuiInfoCardType.Info,
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .padding(bottom = HuiTheme.dimens.triple)
                ) { HuiText(text = annotatedStringResource(R.string.s_idp_kvnr_birth_details_info)) }

                // The divider separates the name fields and info card from the multiple-births
                // section. The switch after it is controlled. It shows isMultipleBirthsEnabled and
                // forwards each toggle's new value to onMultipleBirthsAction, so it only flips
                // once the caller updates that flag and recomposes. It has no bottom padding of
                // its own, and the following explanatory text in body2 style closes the column
                // with the usual triple bottom spacing. Unlike the other strings, the info card
                // text above comes from an Android R.string resource through
                // annotatedStringResource rather than from EHealthIdStringId.
                Divider(
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .padding(bottom = HuiTheme.dimens.triple)
                )

                // Multiple births
                HuiSwitch(
                    title = stringResource(EHealthIdStringId.s_idp_kvnr_birth_details_multiple_section_title),
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .huiTestTag("multipleBirthSwitch"),
                    checked = isMultipleBirthsEnabled,
                    onCheckedChange = { onMultipleBirthsAction(it) },
                    enabled = true
                )

                // Information about selected multiple births
                HuiText(
                    text = stringResource(EHealthIdStringId.s_idp_kvnr_birth_details_multiple_section_text),
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .padding(bottom = HuiTheme.dimens.triple),
                    style = HuiTheme.typography.body2
                )
            }
        }
    )
}
