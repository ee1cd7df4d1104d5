/*
 * Builds a list item that stacks a navigation row above a divider; tapping the row pushes a
 * SectionsScreenNav with the same title and repository holder onto the current navigator.
 */
package com.ibm.health.ui.section

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.utils.Restorable
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.list.HuiNavigationRow
import com.ibm.health.ui.compose.utils.ComposableItem
import com.ibm.health.ui.compose.utils.stringResource

/**
 * A clickable row followed by a divider that opens a [SectionsScreenNav] with the given title and repository.
 */
fun SubmenuSectionItem (
    title: UiString,
    testTag: String,
    sectionsRepository: Restorable<out SectionsRepository>,
    icon: @Composable() (() -> Unit)? = null
): ComposableItem = ComposableItem {
    Column {
        // The navigator comes from the composition where the item is rendered, not from the
        // caller.
        val navigator = LocalNavigator.current

        // A null icon leaves the row without leading content.
        HuiNavigationRow(
            title = title.stringResource(),
            testTag = testTag,
            leadingContent = icon,
            onClick = { navigator.push(SectionsScreenNav(title, sectionsRepository)) }
        )

        HuiDivider()
    }
}
