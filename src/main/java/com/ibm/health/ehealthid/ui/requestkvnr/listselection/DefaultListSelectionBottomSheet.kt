/*
 * Shows a searchable single-choice list of selection entries and returns the chosen entry as this
 * screen's result. The navigation args supply the items, the initial entry and the string
 * resources. A ListSelectionViewModel holds the search term, the filtered items and the current
 * selection, and its flows are collected here so each change redraws the list. Tapping a row goes
 * to the view model. Submitting sets the selected entry as the result, while back and close only
 * pop the screen.
 */
package com.ibm.health.ehealthid.ui.requestkvnr.listselection

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ibm.health.common.ui.selection.SelectionEntry
import com.ibm.health.ui.compose.component.list.HuiSearchableList
import com.ibm.health.ui.compose.component.radiobutton.HuiTrailingRadioButton
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.getScreenNavigator
import com.ibm.health.ui.viewmodel.buildReactiveState
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_select_academic_title_button
import java.io.Serializable

class DefaultListSelectionBottomSheet<T : Serializable>(
    private val args: DefaultListSelectionBottomSheetNav<T>
) : HuiScreenWithResult<SelectionEntry<T>> {

    @Composable
    override fun Content() {
        val screenNavigator = getScreenNavigator<SelectionEntry<T>>()
        // The view model starts from the args' full item list and initial entry, so the sheet can
        // open with an entry already selected.
        val viewModel = buildReactiveState { ListSelectionViewModel(scope, args.items, args.initialEntry) }
        val filteredItems by viewModel.filteredItems.collectAsStateWithLifecycle()
        val selectedItem by viewModel.selectedItem.collectAsStateWithLifecycle()

        // Without a custom okButtonLabel, the button falls back to the academic-title button text.
        // The selectedItem!! in onSubmit depends on the button being enabled only while
        // selectedItem is non-null. Rows are checked by comparing ids, so any entry sharing the
        // selected id shows as checked. Each test tag is built from the entry's string form.
        HuiSearchableList(
            title = stringResource(args.title),
            subtitle = args.subtitle?.let { stringResource(it) },
            okButtonText = args.okButtonLabel?.let { stringResource(it) }
                ?: stringResource(
                    EHealthIdStringId.s_idp_kvnr_select_academic_title_button
                ),
            searchLabel = stringResource(args.searchLabel),
            searchTerm = viewModel.searchTerm,
            okButtonEnabled = selectedItem != null,
            onBack = { screenNavigator.pop() },
            onClose = { screenNavigator.pop() },
            onSubmit = { screenNavigator.setResult(selectedItem!!) },
            itemCountProvider = { viewModel.filteredItems.value.size },
            items = {
                items(filteredItems) { entry ->
                    HuiTrailingRadioButton(
                        title = entry.displayName,
                        modifier = Modifier
                            .defaultHorizontalPadding()
                            .huiTestTag("ListItem-$entry"),
                        checked = entry.id == selectedItem?.id,
                        onChecked = { viewModel.onItemClick(entry) },
                    )
                }
            },
        )
    }
}
