/*
 * Shows a bottom sheet where the user says which PIN they hold, choosing from three fixed
 * PinCategory rows, and maps the chosen category to an EIDPinVariant. ChoosePinCategoryComponent
 * draws an intro text, a more-info link and one PinCategoryCheckbox row per category. Each row
 * reports taps through onSelectCategory, and the result shows on screen only after the caller
 * passes it back as selectedCategory. The continue button hands the current selection to
 * onPrimaryAction, and toEIDPinVariant turns a category into the matching variant.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.radiobutton.HuiTrailingRadioButton
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalBorderPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource as huiStringResource
import com.ibm.health.ui.smartcard.components.MoreInfoComponent

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import com.ibm.health.ui.compose.utils.HuiPreview
import uistrings.com.ibm.health.ehealthid.card_eid_continue
import uistrings.com.ibm.health.ehealthid.card_eid_pin_availability
import uistrings.com.ibm.health.ehealthid.card_eid_pin_availability_text

/**
 * Holds no state: the caller keeps the selection and feeds each onSelectCategory result back as
 * selectedCategory.
 */
@Composable
fun ChoosePinCategoryComponent(
    selectedCategory: PinCategory?,
    onSelectCategory: (PinCategory) -> Unit,
    onPrimaryAction: (PinCategory) -> Unit,
    closeAction: () -> Unit,
    isPrimaryActionEnabled: Boolean,
) {
    // Enablement and selection arrive as separate parameters, so the button can be enabled while
    // selectedCategory is null. In that case the let skips the call, and tapping continue does
    // nothing.
    HuiBottomSheet(
        title = huiStringResource(id = EHealthIdStringId.card_eid_pin_availability),
        closeAction = closeAction,
        primaryButtonText = huiStringResource(id = EHealthIdStringId.card_eid_continue),
        onPrimaryAction = { selectedCategory?.let { onPrimaryAction(it) } },
        primaryButtonEnabled = isPrimaryActionEnabled,
        scrollable = true,
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The inner Column stacks the intro text, the link and the rows top to bottom
                // inside the full-size outer Column.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The intro text gets horizontal padding here, while the rows set their own
                    // border padding in PinCategoryCheckbox.
                    HuiText(
                        text = huiStringResource(id = EHealthIdStringId.card_eid_pin_availability_text),
                        modifier = Modifier
                            .padding(bottom = HuiTheme.dimens.triple)
                            .defaultHorizontalPadding(),
                        style = HuiTheme.typography.body2,
                    )
                    // The more-info URL string is passed as the link argument of the link text.
                    MoreInfoComponent(
                        modifier = Modifier.huiTestTag("moreInformationPinLink"),
                        text = stringResource(
                            id = R.string.card_eid_how_request_the_pin_link,
                        ).toAnnotatedString(
                            values = arrayOf(stringResource(id = R.string.s_idp_url_eid_more_info)),
                        ),
                    )
                    // Each row is selected only when it equals selectedCategory, so at most one
                    // row shows as selected and a null selection shows none.
                    PinCategoryCheckbox(
                        PinCategory.IDPin,
                        selectedCategory == PinCategory.IDPin,
                        onSelectCategory,
                    )
                    // A divider follows every row, including the last, so the list also ends with
                    // a line.
                    HuiDivider()
                    // Rows appear in the written order, with IDPin first, TransportPin second and
                    // None last, whatever order PinCategory declares.
                    PinCategoryCheckbox(
                        PinCategory.TransportPin,
                        selectedCategory == PinCategory.TransportPin,
                        onSelectCategory,
                    )
                    HuiDivider()
                    // None is a selectable row like the others, so choosing it still gives the
                    // caller a non-null selection, which toEIDPinVariant maps to NoPin.
                    PinCategoryCheckbox(
                        PinCategory.None,
                        selectedCategory == PinCategory.None,
                        onSelectCategory,
                    )
                    HuiDivider()
                }
            }
        },
    )
}

/**
 * Renders one category as a trailing radio button whose title and description are string ids taken
 * from the category. The tap handler ignores any checked flag and always passes the row's own
 * category, so the caller learns which row was tapped, not a Boolean.
 */
@Composable
private fun PinCategoryCheckbox(
    category: PinCategory,
    selected: Boolean,
    onSelect: (PinCategory) -> Unit,
) {
    // The test tag comes from the category, so every row has its own tag.
    HuiTrailingRadioButton(
        modifier = Modifier
            .defaultHorizontalBorderPadding()
            .huiTestTag(category.testTag),
        title = huiStringResource(category.title),
        description = huiStringResource(category.content),
        checked = selected,
        onChecked = { onSelect(category) },
    )
}

@HuiPreview
@Composable
fun ChoosePinCategoryBottomSheet_Preview() {
    HuiPreviewTheme(false) {
        // Starts with TransportPin selected so the preview shows a chosen row and the enabled
        // button.
        ChoosePinCategoryComponent(
            selectedCategory = PinCategory.TransportPin,
            onSelectCategory = {},
            onPrimaryAction = {},
            closeAction = {},
            isPrimaryActionEnabled = true,
        )
    }
}

/**
 * The when is exhaustive, so a new PinCategory fails to compile here until it is mapped; IDPin
 * maps to Pin and None to NoPin.
 */
internal fun PinCategory.toEIDPinVariant(): EIDPinVariant {
    // Every branch returns a value, so the result is never null and needs no fallback.
    return when (this) {
        // Only TransportPin keeps the same name on both sides. The other two rename, so a name
        // match cannot be relied on when adding entries.
        PinCategory.TransportPin -> EIDPinVariant.TransportPin
        PinCategory.IDPin -> EIDPinVariant.Pin
        PinCategory.None -> EIDPinVariant.NoPin
    }
}
