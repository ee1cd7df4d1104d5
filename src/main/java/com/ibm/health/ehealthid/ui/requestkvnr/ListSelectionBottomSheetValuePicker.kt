/*
 * Shows a full-width value field with the current selection and passes it a callback. The callback
 * builds a DefaultListSelectionBottomSheetNav from the picker texts and the ValuePickerData, then
 * hands it to values.launcher. ValuePickerData therefore supplies both the shown input and the
 * state the sheet opens with.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ibm.health.common.ui.selection.SelectionEntry
import com.ibm.health.common.ui.selection.ValuePickerData
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.ui.requestkvnr.listselection.DefaultListSelectionBottomSheetNav
import com.ibm.health.ui.compose.component.input.HuiValueInputField
import com.ibm.health.ui.compose.utils.stringResource
import java.io.Serializable

@Composable
internal fun <T : Serializable> ListSelectionBottomSheetValuePicker(
    modifier: Modifier = Modifier,
    label: UiString,
    testTag: String,
    pickerTitle: UiString,
    searchLabel: UiString,
    filterPlaceholder: UiString? = null,
    values: ValuePickerData<T>
) {
    // fillMaxWidth is applied first and the caller's modifier is chained after it.
    HuiValueInputField(
        Modifier.fillMaxWidth().then(modifier),
        Int.MAX_VALUE,
        stringResource(label),
        values.selectedInput,
        testTag,
        {
            // The sheet starts at values.selectedEntry.value and lists all values.entries.
            // filterPlaceholder is forwarded as okButtonLabel and is null by default.
            values.launcher(
                DefaultListSelectionBottomSheetNav(
                    title = pickerTitle,
                    searchLabel = searchLabel,
                    okButtonLabel = filterPlaceholder,
                    initialEntry = values.selectedEntry.value,
                    items = values.entries
                )
            )
        }
    )
}
