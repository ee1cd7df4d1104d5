/*
 * Renders the Kvnr birth-details component with fixed sample input inside the preview theme, so
 * its layout can be seen without any screen flow behind it. Date, place and last name come as
 * prefilled InputState values, the country picker is decoded from JSON, and the two name pickers
 * offer every value of their enums.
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
import com.ibm.health.ui.compose.component.bottomsheet.confirmationDialogOptions
import com.ibm.health.ui.compose.component.card.HuiInfoCard
import com.ibm.health.ui.compose.component.card.HuiInfoCardType
import com.ibm.health.ui.compose.component.input.AccessibilityText
import com.ibm.health.ui.compose.component.input.HuiDateInputField
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.component.switch_.HuiSwitch
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray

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
 * Nothing is remembered here: each recomposition builds new InputState objects and parses the
 * country JSON again.
 */
@Composable
fun RequestKvnrBirthDetailsBottomSheet_Preview() {
    HuiPreviewTheme(false) {
        // Set data to fields
        val dateOfBirth = InputState()
        // Both leading parts are 01, so the sample reads as the first of January 2000 whichever of
        // them is the day and whichever the month.
        dateOfBirth.setState("01", "01", "2000")
        // The text must parse to a JSON array, or jsonArray throws while the preview composes.
        // Element 1 is decoded as a single country and the last element as the whole country list,
        // so the array needs at least three elements for these to differ. With [a, b, list], b
        // becomes the initial value and list the items. With only two elements, both decodes read
        // the same element and one of them fails.
        val rawCountry: JsonElement = Json.parseToJsonElement(json)
        // The pickers start on DoctorsTitle and FictitiousSpanish, and their lists hold all enum
        // values in declaration order. The primary button is enabled while the multiple-births
        // option is off. Every callback is empty, so taps in the preview change nothing.
        RequestKvnrBirthDetailsComponent(
            dateOfBirth = dateOfBirth,
            placeOfBirth = InputState(content = "Berlin"),
            countryOfBirthPickerData = ValuePickerData(
                initialValue = Json.decodeFromJsonElement(rawCountry.jsonArray[1]),
                itemList = Json.decodeFromJsonElement(rawCountry.jsonArray.last())
            ),
            titleOfNobilityAtBirthPickerData = ValuePickerData(
                initialValue = NobiliaryTitle.DoctorsTitle,
                itemList = NobiliaryTitle.values().toList()
            ),
            nobiliaryParticleAtBirthPickerData = ValuePickerData(
                initialValue = NobiliaryParticle.FictitiousSpanish,
                itemList = NobiliaryParticle.values().toList()
            ),
            lastNameAtBirth = InputState(content = "Schmidt"),
            onPrimaryAction = {},
            isPrimaryButtonEnabled = true,
            isMultipleBirthsEnabled = false,
            onMultipleBirthsAction = {}
        )
    }
}
