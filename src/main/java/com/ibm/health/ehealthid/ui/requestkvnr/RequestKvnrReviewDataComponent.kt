/*
 * Shows the user's entered request data as a read-only summary in a scrollable bottom sheet that
 * has one primary button. The caller supplies the data, whether the button is enabled and its
 * callback, and the component keeps no state of its own. Dividers split the fields into three
 * groups: identity, address and nationality, and birth details. Most values are shown as given,
 * but the gender and the multiple-birth answer arrive as string resource ids and are resolved in
 * the current locale while the sheet is composed.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.text.HuiDetailText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_review_headline
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_review_button
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_input_bottom_sheet_academic_title
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_input_bottom_sheet_name_title
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_review_name
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_review_gender
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_review_address
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_review_nationality
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_review_date
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_review_place
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_data_review_birth_name
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_birth_details_multiple_toggle
import uistrings.com.ibm.health.ehealthid.s_idp_common_yes

/**
 * Shows the entered user data for review.
 *
 * @param userInput The user input to review.
 * @param onPrimaryAction Called when the primary button is clicked.
 * @param primaryEnabled Whether the primary button is enabled.
 */
@Composable
internal fun RequestKvnrReviewDataComponent(
    userInput: RequestKvnrUserInputReviewData,
    onPrimaryAction: () -> Unit,
    primaryEnabled: Boolean
) {
    // Closing the sheet runs triggerCloseAction, not onPrimaryAction, so only the primary button
    // reaches the caller's callback. Scrolling is turned on because the list of fields can be
    // taller than the sheet.
    HuiBottomSheet(
        title = stringResource(EHealthIdStringId.s_idp_kvnr_data_review_headline),
        closeAction = { triggerCloseAction() },
        primaryButtonText = stringResource(EHealthIdStringId.s_idp_kvnr_data_review_button),
        primaryButtonEnabled = primaryEnabled,
        onPrimaryAction = onPrimaryAction,
        scrollable = true,
    ) {
        // Content is left-aligned and stacked from the top with the default horizontal padding, so
        // labels and values line up along one edge.
        Column(
            modifier = Modifier.defaultHorizontalPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row is a label and value pair, and most rows have triple bottom padding to keep
            // the spacing even. An empty title string still shows its label row.
            HuiDetailText(
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                label = stringResource(EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_academic_title),
                value = userInput.academicTitle
            )

            // The nobiliary title gets its own row, apart from the name, for example "von" in the
            // preview.
            HuiDetailText(
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                label = stringResource(EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_name_title),
                value = userInput.nobiliaryTitle
            )

            // The name is shown exactly as entered and is not split into parts.
            HuiDetailText(
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                label = stringResource(EHealthIdStringId.s_idp_kvnr_data_review_name),
                value = userInput.name
            )

            // sex holds a string resource, not display text, so it is resolved here in the current
            // locale. The preview passes Gender.FEMALE.title.
            HuiDetailText(
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                label = stringResource(EHealthIdStringId.s_idp_kvnr_data_review_gender),
                value = stringResource(userInput.sex)
            )

            // This divider ends the identity group; its bottom padding matches the rows so the
            // spacing stays the same.
            HuiDivider(modifier = Modifier.padding(bottom = HuiTheme.dimens.triple))

            // Street and postal code plus city are joined with a newline into one value. For
            // example, "Musterstraße 1" and "12345, Musterstadt" appear as two lines. If
            // registrationAddress is empty, the first line is blank.
            HuiDetailText(
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                label = stringResource(EHealthIdStringId.s_idp_kvnr_data_review_address),
                value = userInput.registrationAddress + "\n" + userInput.postalCodeAndCity
            )

            // Nationality is shown as a free-text value, for example "deutsch", and is not
            // resolved through resources.
            HuiDetailText(
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                label = stringResource(EHealthIdStringId.s_idp_kvnr_data_review_nationality),
                value = userInput.nationality
            )

            // This divider separates address and nationality from the birth details that follow.
            HuiDivider(modifier = Modifier.padding(bottom = HuiTheme.dimens.triple))

            // The date of birth is shown as an already formatted string, for example "01.01.1970".
            // This component does not parse or reformat it.
            HuiDetailText(
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                label = stringResource(EHealthIdStringId.s_idp_kvnr_data_review_date),
                value = userInput.dateOfBirth
            )

            HuiDetailText(
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                label = stringResource(EHealthIdStringId.s_idp_kvnr_data_review_place),
                value = userInput.placeOfBirth
            )

            // The last two rows use double bottom padding instead of triple, so the list ends with
            // less space below it.
            HuiDetailText(
                modifier = Modifier.padding(bottom = HuiTheme.dimens.double),
                label = stringResource(EHealthIdStringId.s_idp_kvnr_data_review_birth_name),
                value = userInput.lastNameAtBirth
            )

            // isPartOfMultipleBirth holds a string resource id, not a Boolean. The preview passes
            // s_idp_common_yes, so the row shows the localized yes text.
            HuiDetailText(
                modifier = Modifier.padding(bottom = HuiTheme.dimens.double),
                label = stringResource(EHealthIdStringId.s_idp_kvnr_birth_details_multiple_toggle),
                value = stringResource(userInput.isPartOfMultipleBirth)
            )
        }
    }
}

/**
 * The preview renders the sheet with fixed sample data so the layout can be checked in the IDE
 * without any navigation.
 */
@Preview
@Composable
fun RequestKvnrReviewDataBottomSheet_Preview() {
    // The false argument is passed to the preview theme.
    HuiPreviewTheme(false) {
        RequestKvnrReviewDataComponent(
            userInput = RequestKvnrUserInputReviewData(
                academicTitle = "Dr. rer. nat.",
                nobiliaryTitle = "von",
                name = "Emilia Musterfrau",
                sex = Gender.FEMALE.title,
                registrationAddress = "Musterstraße 1",
                postalCodeAndCity = "12345, Musterstadt",
                country = "Deutschland",
                nationality = "deutsch",
                dateOfBirth = "01.01.1970",
                placeOfBirth = "Leipzig",
                countryOfBirth = "Deutschland",
                lastNameAtBirth = "Mustername",
                isPartOfMultipleBirth = EHealthIdStringId.s_idp_common_yes
            ),
            onPrimaryAction = {},
            primaryEnabled = true
        )
    }
}
