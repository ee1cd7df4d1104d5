/*
 * Shows an error screen that displays the four identification values carried by its nav argument
 * and asks the user to pick one of two results. FourFieldsIdentificationMismatchScreenNav builds
 * this screen and passes itself in as args, so the values shown are exactly those the caller put
 * into the nav object. The primary button reports Continue and the secondary one reports Abort
 * through setScreenResult, so whoever waits for the Abortable result must handle both.
 */
package com.ibm.health.ehealthid.ui.errors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.annotations.Continue
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ehealthid.ui.fourfieldregistration.FourFieldsDataComponent
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId as S
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_adapt_data_cta
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_cancel_identification_button
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_not_found_text
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_not_found_title

/**
 * The screen keeps no mutable state of its own; args is a read-only property that is only read
 * while composing.
 */
class FourFieldsIdentificationMismatchScreen(
    private val args: FourFieldsIdentificationMismatchScreenNav
) : HuiScreenWithResult<Abortable> {
    /**
     * Lays out a scrollable scaffold that holds a column of message, data and buttons, with the
     * legal links placed after a weighted spacer.
     */
    @Composable
    override fun Content() {
        // The header gets no navigation icon, so the two buttons below are the only way to set a
        // result.
        HuiScrollableScaffold(
            title = S.s_idp_four_field_data_not_found_title.stringResource(),
            background = HuiTheme.colors.background.backgroundSecondary
        ) {
            // Main Content
            Column(
                modifier = Modifier
                    .defaultContentPadding(top = HuiTheme.dimens.triple)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The bottom padding here equals the column's top padding, so the message has the
                // same spacing above and below it.
                HuiText(
                    text = S.s_idp_four_field_data_not_found_text.stringResource(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = HuiTheme.dimens.triple),
                    textAlign = TextAlign.Start,
                    style = HuiTheme.typography.body2
                )
                // Shows the nav values back to the user unchanged, so the user can compare what
                // they entered with what the message says.
                FourFieldsDataComponent(
                    firstName = args.firstName,
                    lastName = args.lastName,
                    dateOfBirth = args.dateOfBirth,
                    insuranceNumber = args.insuranceNumber
                )
                // Setting Continue only reports the choice; what happens next is decided by
                // whoever receives this screen's result.
                HuiButton.Primary(
                    label = S.s_idp_four_field_adapt_data_cta.stringResource(),
                    modifier = Modifier
                        .padding(bottom = HuiTheme.dimens.triple)
                        .align(Alignment.CenterHorizontally)
                        .huiTestTag("PrimaryButton"),
                    onClick = { setScreenResult(Continue) },
                )
                // The label is passed by position here, unlike the primary button above, because
                // it is the first parameter.
                HuiButton.Secondary(
                    S.s_idp_four_field_cancel_identification_button.stringResource(),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .huiTestTag("SecondaryButton"),
                    onClick = { setScreenResult(Abort) }
                )

            }

            // Bottom Content
            Spacer(modifier = Modifier.weight(1f))
            // The weighted Spacer above takes up whatever space is left, so these links sit at the
            // far end of the scaffold content rather than right under the buttons.
            EHealthIdLegalLinks(
                horizontal = defaultHorizontalPadding(),
                vertical = HuiTheme.dimens.double
            )
        }
    }
}
