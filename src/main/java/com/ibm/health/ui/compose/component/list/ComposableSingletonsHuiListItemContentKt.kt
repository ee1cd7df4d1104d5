/*
 * Supplies a person icon lambda and a navigation row that uses it as leading content, with fixed
 * title, subtitle and test tag, for showing list item content.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable

@Suppress("MagicNumber")
object ComposableSingletonsHuiListItemContentKt {
    internal val lambda_1: @Composable () -> Unit =
        { Icon(Icons.Default.Person, null) }

    /**
     * The click handler is empty, so tapping this row does nothing.
     */
    internal val lambda_2: @Composable () -> Unit = {
        HuiNavigationRow("List Item Link", subtitle = "Test1", leadingContent = lambda_1, testTag = "List Item Link", onClick = {})
    }
}
