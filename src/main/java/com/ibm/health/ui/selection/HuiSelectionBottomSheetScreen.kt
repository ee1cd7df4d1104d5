/*
 * Shows a bottom sheet where the user picks one of the options passed in the navigation args. The
 * pick lives in local Compose state, seeded from the preselected option. Each radio row writes
 * that state and the optional reset button returns it to the default option. The primary button
 * hands the current pick back through the screen navigator, and closing pops the screen. Entries
 * are matched by id, not by object identity.
 */
package com.ibm.health.ui.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

import com.ibm.health.common.ui.selection.SelectionEntry
import com.ibm.health.ui.compose.component.bottomsheet.HuiLazyBottomSheet
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.checkbox.huiItemPositionStateDescription
import com.ibm.health.ui.compose.component.list.withDividers
import com.ibm.health.ui.compose.component.radiobutton.HuiTrailingRadioButton
import com.ibm.health.ui.compose.extensions.defaultHorizontalBorderPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.rememberIsScreenReaderEnabled
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.getScreenNavigator

import java.io.Serializable

/**
 * Shared bottom sheet for selecting an option
 */
class HuiSelectionBottomSheetScreen<T : Serializable> (
    private val args: HuiSelectionBottomSheetScreenNav<T>
    ) : HuiScreenWithResult<SelectionEntry<T>> {

    @Composable
    override fun Content() {
        // Typed to SelectionEntry<T> so the result passed to setResult matches the screen's
        // declared result type.
        val screenNavigator = getScreenNavigator<SelectionEntry<T>>()
        // Holds the current pick across recompositions and may start as null when nothing is
        // preselected.
        val selected = remember { mutableStateOf(args.selectedOption) }
        // Read as a state value so the sticky header's background follows screen reader changes on
        // recomposition.
        val isScreenReaderOn = rememberIsScreenReaderEnabled()

        // The primary action reads the pick with !!, and its button is enabled only while the pick
        // is non-null.
        HuiLazyBottomSheet(
            title = stringResource(id = args.title),
            primaryButtonText = args.primaryButtonText?.let { stringResource(id = it) },
            closeAction = screenNavigator::pop,
            onPrimaryAction = { screenNavigator.setResult(selected.value!!) },
            primaryButtonEnabled = selected.value != null,
            content = {
                if (!args.isMandatory || args.selectedOption != null) {
                    // The reset header is added only when reset text is given and the sheet is
                    // optional or has a preselected option; a mandatory sheet with no preselection
                    // never shows it.
                    args.resetButtonText?.let { reset ->
                        stickyHeader {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .let {
                                        // Without a screen reader the sticky header gets an opaque background
                                        if (!isScreenReaderOn.value) {
                                            it.background(HuiTheme.colors.background.backgroundSecondary)
                                        } else {
                                            it
                                        }
                                    }
                            ) {
                                // The button is disabled while the pick's id equals the default's
                                // id, and also when both are null, because two null ids compare
                                // equal.
                                HuiButton.SecondarySmall(
                                    label = stringResource(id = reset),
                                    modifier = Modifier.defaultHorizontalBorderPadding(),
                                    onClick = { selected.value = args.defaultOption },
                                    enabled = selected.value?.id != args.defaultOption?.id
                                )
                            }
                        }
                    }
                }
                withDividers(false, false) {
                    // Each row gets its index and the total count, for example index 1 of 4, and a
                    // test tag such as "entry_1"; a row is checked when its id equals the pick's
                    // id.
                    itemsIndexed(args.options) { index, selectionEntry ->
                        HuiTrailingRadioButton(
                            title = selectionEntry.displayName,
                            modifier = Modifier.huiItemPositionStateDescription(index, args.options.size)
                                .huiTestTag("entry_$index")
                                .padding(horizontal = defaultHorizontalPadding()),
                            checked = selectionEntry.id == selected.value?.id,
                            onChecked = { selected.value = selectionEntry },
                        )
                    }
                }
            }
        )
    }
}
