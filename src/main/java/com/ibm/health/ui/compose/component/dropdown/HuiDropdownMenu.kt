/*
 * Wraps Material's DropdownMenu and passes every argument through unchanged; it differs only in
 * its default popup properties.
 */
package com.ibm.health.ui.compose.component.dropdown

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.PopupProperties

/**
 * A popup menu shown while [expanded], dismissed through [onDismissRequest].
 */
@Composable
fun HuiDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    properties: PopupProperties = PopupProperties(focusable = true),
    content: @Composable ColumnScope.() -> Unit,
) {
    // The default PopupProperties make the popup focusable, so it receives key events such as
    // back, which can then reach onDismissRequest.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        properties = properties,
        content = content,
    )
}
