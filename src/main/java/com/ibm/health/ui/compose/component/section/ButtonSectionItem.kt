/*
 * Wraps the String-based ButtonSectionItem composable as a ComposableItem, resolving each UiString
 * field to text during composition and passing the click handler along unchanged.
 */
package com.ibm.health.ui.compose.component.section

import androidx.compose.runtime.Composable
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.utils.ComposableItem
import com.ibm.health.ui.compose.utils.ComposableItemParams
import com.ibm.health.ui.compose.utils.stringResource

class ButtonSectionItem(
    val title: UiString,
    val subtitle: UiString,
    val buttonTitle: UiString,
    val onClick: () -> Unit
) : ComposableItem {
    @Composable
    override fun invoke(params: ComposableItemParams) {
        // buttonTag is left at its default, so the test tag comes from the resolved title.
        ButtonSectionItem(
            title.stringResource(),
            subtitle.stringResource(),
            buttonTitle.stringResource(),
            onClick = onClick
        )
    }
}
