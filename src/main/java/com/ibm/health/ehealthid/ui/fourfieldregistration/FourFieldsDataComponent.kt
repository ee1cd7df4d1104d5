/*
 * Shows four read-only identity fields (first name, last name, birth date and insurance number)
 * stacked top-down and start-aligned in one column. Each field is a HuiDetailText that pairs a
 * localized label with the value passed in. All four rows get the same bottom padding, so the
 * spacing stays even. The caller supplies values that are already known; nothing here edits or
 * validates them.
 */
package com.ibm.health.ehealthid.ui.fourfieldregistration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.ui.compose.component.text.HuiDetailText
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_birth_date
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_first_name
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_insurance_number
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_last_name

/**
 * The caller's modifier applies only to the outer Column. Each row builds its own padding from a
 * fresh Modifier, so outside modifiers never reach the rows.
 */
@Composable
fun FourFieldsDataComponent(
    modifier: Modifier = Modifier,
    firstName: String,
    lastName: String,
    dateOfBirth: FlexibleDateTime.LocalDate,
    insuranceNumber: String
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    HuiDetailText(
        modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
        label = stringResource(EHealthIdStringId.s_idp_four_field_data_first_name),
        value = firstName
    )
    HuiDetailText(
        modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
        label = stringResource(EHealthIdStringId.s_idp_four_field_data_last_name),
        value = lastName
    )
    // The birth date is the only input that is not a string; its own format() call turns it into
    // display text instead of showing it raw.
    HuiDetailText(
        modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
        label = stringResource(EHealthIdStringId.s_idp_four_field_data_birth_date),
        value = dateOfBirth.format()
    )
    HuiDetailText(
        modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
        label = stringResource(EHealthIdStringId.s_idp_four_field_data_insurance_number),
        value = insuranceNumber
    )
}
