/*
 * Shows the prefilled registration data in a bottom sheet so the user can confirm it before
 * continuing. The screen class takes its first name, last name, date of birth and insurance number
 * from its navigation args and hands them to a stateless component. It maps the sheet's close
 * action to triggerCloseAction and the continue button to setScreenResult(Unit). The caller
 * therefore learns only that the user confirmed, not any edited values. Keeping the component free
 * of navigation types lets the previews render it with plain values and empty callbacks.
 */
package com.ibm.health.ehealthid.ui.fourfieldregistration

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.card.HuiInfoCard
import com.ibm.health.ui.compose.component.card.HuiInfoCardType
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_continue
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_fill_in_data_title
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_fill_in_review_data

/**
 * The Unit result carries no data; setting it only signals that the user pressed continue.
 */
class FourFieldsAutoFilledScreen(
    private val args: FourFieldsAutoFilledScreenNav,
) : HuiScreenWithResult<Unit> {

    /**
     * As a lateinit property, reading it before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator

    @Composable
    override fun Content() {
        // The values are passed by position, so their order must stay firstName, lastName,
        // dateOfBirth, insuranceNumber; swapping the two String pairs would still compile.
        FourFieldsAutoFilledComponent(
            args.firstName,
            args.lastName,
            args.dateOfBirth,
            args.insuranceNumber,
            closeAction = {
                triggerCloseAction()
            },
            onPrimaryAction = {
                setScreenResult(Unit)
            }
        )
    }
}

@Composable
fun FourFieldsAutoFilledComponent(
    firstName: String,
    lastName: String,
    dateOfBirth: FlexibleDateTime.LocalDate,
    insuranceNumber: String,
    closeAction: () -> Unit,
    onPrimaryAction: () -> Unit
) {
    // The sheet supplies the title, the close handling and the continue button, and the trailing
    // lambda becomes its body.
    HuiBottomSheet(
        title = stringResource(EHealthIdStringId.s_idp_four_field_data_fill_in_data_title),
        closeAction = closeAction,
        primaryButtonText = stringResource(EHealthIdStringId.s_idp_common_continue),
        onPrimaryAction = onPrimaryAction,
    ) {
        // Triple padding insets the content on every side, and the children stack from the top,
        // left-aligned.
        Column(
            modifier = Modifier.padding(HuiTheme.dimens.triple),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A success-type card with the review hint sits above the data, and its bottom padding
            // separates it from the fields.
            HuiInfoCard(
                type = HuiInfoCardType.Success,
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                content = {
                    Text(text = stringResource(EHealthIdStringId.s_idp_four_field_data_fill_in_review_data))
                }
            )
            FourFieldsDataComponent(
                firstName = firstName,
                lastName = lastName,
                dateOfBirth = dateOfBirth,
                insuranceNumber = insuranceNumber
            )
            // The legal links come last, below the confirmed data.
            EHealthIdLegalLinks()
        }
    }
}

/**
 * Both previews use a 412 by 914 dp canvas; the second sets night mode with a dark background.
 */
@Preview("Light Mode", widthDp = 412, heightDp = 914)
@Preview(
    showBackground = true,
    backgroundColor = 0xFF212121,
    widthDp = 412,
    heightDp = 914,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    name = "Dark Mode"
)
@Composable
fun FourFieldsAutoFilled_Preview() {
    HuiPreviewTheme(false) {
        // These are sample values used only to render the preview.
        FourFieldsAutoFilledComponent(
            firstName = "Jana Beispiel",
            lastName = "Muster",
            dateOfBirth = FlexibleDateTime.LocalDate(kotlinx.datetime.LocalDate(1993, 11, 1)),
            insuranceNumber = "70434123-98356",
            closeAction = {},
            onPrimaryAction = {}
        )
    }
}
