/*
 * Renders a single-choice group of chips for a generic list of entries, laid out in a flow group,
 * with an optional error message below. Selection is not stored here: the caller passes
 * selectedItem and receives each new choice through onSelection, and must feed that value back for
 * the chips to change.
 */
package com.ibm.health.ui.compose.component.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.layout.HuiFlowGroup
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource

import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_common_error_choice_group_selection_required

/**
 * testTag and createLabel are composable, so they can read resources; both are called once per
 * entry on each composition.
 */
@Composable
internal fun <T> HuiChoiceChipSelectionGroup(
    entries: List<T>,
    testTag: @Composable (T) -> String,
    createLabel: @Composable (T) -> String,
    modifier: Modifier = Modifier,
    selectedItem: T? = null,
    onSelection: (T?) -> Unit,
    errorText: UiString? = HuiCommonUiString.hui_common_error_choice_group_selection_required,
    isError: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HuiFlowGroup(
            modifier = Modifier
                .padding(top = HuiTheme.dimens.oneHalf),
        ) {
            entries.forEach { entry ->
                val isChecked = selectedItem != null && entry == selectedItem
                // Every chip gets the same error flag, so the whole group is styled as an error at
                // once.
                HuiChoiceChip(
                    modifier = Modifier.huiTestTag(testTag(entry)),
                    text = createLabel(entry),
                    selected = isChecked,
                    error = isError,
                    onClick = {
                        // Clicking the already selected chip clears the selection.
                        val selection = if (isChecked) null else entry
                        onSelection(selection)
                    },
                )
            }
        }
        // Passing a null errorText keeps the chips in error styling but shows no message.
        if (isError && errorText != null) {
            Spacer(modifier = Modifier.height(HuiTheme.dimens.half))
            HuiText(
                text = errorText.stringResource(),
                color = HuiTheme.colors.signal.danger,
                style = HuiTheme.typography.support,
            )
        }
    }
}
