/*
 * Builds a bottom-sheet form for personal data: academic title, first name, nobiliary title,
 * nobiliary particle, last name and gender. The composable keeps no state of its own. The caller
 * supplies the picker data, the text input states and the gender flows, and also decides whether
 * the primary button is enabled and what pressing it does. Gender and its error are read from
 * flows collected as Compose state, so a new emission recomposes the chip group. A chip choice
 * goes back through onGenderSelectionAction; the MutableStateFlow is only read here, never
 * assigned.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.selection.ValuePickerData
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ui.compose.component.chip.HuiChoiceChipSelectionGroup
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_input_bottom_sheet_academic_title
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_input_bottom_sheet_button
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_input_bottom_sheet_first_name
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_input_bottom_sheet_gender
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_input_bottom_sheet_headline
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_input_bottom_sheet_last_name
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_input_bottom_sheet_name_prefix
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_input_bottom_sheet_name_title
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_input_bottom_sheet_subline
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_academic_title_button
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_academic_title_headline
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_academic_title_search
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_name_prefix_button
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_name_prefix_headline
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_name_prefix_search
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_name_title_button
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_name_title_headline
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_name_title_search

/**
 * The primary button's enabled flag is passed through unchanged, so the caller must recompute
 * primaryButtonEnabled whenever any field changes. The gender flow is mutable, but this function
 * only reads it.
 */
@Composable
fun RequestKvnrPersonalDataComponent(
    academicTitlePickerData: ValuePickerData<AcademicTitle>,
    nobiliaryTitlePickerData: ValuePickerData<NobiliaryTitle>,
    nobiliaryParticlePickerData: ValuePickerData<NobiliaryParticle>,
    firstName: InputState,
    lastName: InputState,
    gender: MutableStateFlow<Gender?>,
    genderErrorState: StateFlow<UiString?>,
    primaryButtonEnabled: Boolean,
    onPrimaryAction: () -> Unit,
    onGenderSelectionAction: (Gender) -> Unit
) {
    // The close action calls triggerCloseAction with no arguments. The primary action and its
    // enabled flag go straight to the sheet without any wrapping.
    HuiBottomSheet(
        title = EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_headline.stringResource(),
        closeAction = { triggerCloseAction() },
        primaryButtonText = EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_button.stringResource(),
        primaryButtonEnabled = primaryButtonEnabled,
        onPrimaryAction = onPrimaryAction
    ) {
        // Children are stacked top to bottom in source order. Reordering the calls below reorders
        // the form on screen.
        Column(
            modifier = Modifier.defaultHorizontalPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The subline gets fourfold bottom padding, which separates it from the fields more
            // than the triple spacing used between fields.
            HuiText(
                text = EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_subline.stringResource(),
                modifier = Modifier.padding(bottom = HuiTheme.dimens.fourfold),
                style = HuiTheme.typography.body2
            )

            // Unlike the HuiText and HuiTextField calls, the pickers receive string ids rather
            // than strings resolved with stringResource(). Resolving them is left to the picker.
            // The testTag string names this node for UI tests and must stay unique among the
            // fields.
            ListSelectionBottomSheetValuePicker(
                values = academicTitlePickerData,
                label = EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_academic_title,
                testTag = "academicTitleInput",
                pickerTitle = EHealthIdStringId.s_idp_kvnr_select_academic_title_headline,
                searchLabel = EHealthIdStringId.s_idp_kvnr_select_academic_title_search,
                filterPlaceholder = EHealthIdStringId.s_idp_kvnr_select_academic_title_button,
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple)
            )

            // The text and any validation state live in the caller's InputState. This call only
            // wires that state to the field, with a Text keyboard and the Next IME action.
            HuiTextField(
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                testTag = "firstNameInput",
                state = firstName,
                label = EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_first_name.stringResource(),
                keyboardOptions = huiDefaultKeyboardOptions.copy(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )

            // The nobiliary title picker follows the same pattern as the academic title picker,
            // with its own string ids and test tag.
            ListSelectionBottomSheetValuePicker(
                values = nobiliaryTitlePickerData,
                label = EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_name_title,
                testTag = "nobiliaryTitleInput",
                pickerTitle = EHealthIdStringId.s_idp_kvnr_select_name_title_headline,
                searchLabel = EHealthIdStringId.s_idp_kvnr_select_name_title_search,
                filterPlaceholder = EHealthIdStringId.s_idp_kvnr_select_name_title_button,
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple)
            )

            // The nobiliary particle picker repeats that pattern and sits between the nobiliary
            // title and the last name.
            ListSelectionBottomSheetValuePicker(
                values = nobiliaryParticlePickerData,
                label = EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_name_prefix,
                testTag = "nobiliaryParticleInput",
                pickerTitle = EHealthIdStringId.s_idp_kvnr_select_name_prefix_headline,
                searchLabel = EHealthIdStringId.s_idp_kvnr_select_name_prefix_search,
                filterPlaceholder = EHealthIdStringId.s_idp_kvnr_select_name_prefix_button,
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple)
            )

            // The last name field is configured like the first name field, with the same keyboard
            // options and triple bottom padding.
            HuiTextField(
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                testTag = "lastNameInput",
                state = lastName,
                label = EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_last_name.stringResource(),
                keyboardOptions = huiDefaultKeyboardOptions.copy(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )

            // The gender heading uses oneHalf bottom padding, much tighter than the triple used
            // elsewhere, so the label stays visually attached to its chips.
            HuiText(
                text = EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_gender.stringResource(),
                modifier = Modifier.padding(bottom = HuiTheme.dimens.oneHalf),
                style = HuiTheme.typography.h7
            )

            // collectAsState on a StateFlow starts from the flow's current value. The first frame
            // therefore already shows any existing error, and each later emission triggers
            // recomposition of this content.
            val genderError by genderErrorState.collectAsState()
            val selectedGender by gender.collectAsState()

            // Gender.entries lists every enum constant in declaration order. Each chip's test tag
            // is built from apiCode; a constant whose apiCode is "M" would get "GenderM". remember
            // keyed on onGenderSelectionAction recreates the wrapper only when the callback
            // changes. The wrapper drops null selections, so the callback only ever receives a
            // non-null Gender. isError is true exactly when the collected error text is non-null.
            HuiChoiceChipSelectionGroup(
                entries = Gender.entries,
                testTag = { "Gender${it.apiCode}" },
                createLabel = { it.title.stringResource() },
                selectedItem = selectedGender,
                onSelection = remember(onGenderSelectionAction) { { it?.let(onGenderSelectionAction) } },
                errorText = genderError,
                isError = genderError != null
            )
        }
    }
}

/**
 * The preview passes false to HuiPreviewTheme and places no content inside it, so
 * RequestKvnrPersonalDataComponent itself is not rendered here.
 */
@Composable
fun RequestKvnrPersonalDataBottomSheet_Preview() {
    HuiPreviewTheme(false) {
    }
}
