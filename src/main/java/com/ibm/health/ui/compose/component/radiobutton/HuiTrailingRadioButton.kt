/*
 * Renders a list row with a radio-button indicator by delegating to HuiTrailingBaseItem with the
 * RadioButton icon shape, and translates this function's parameters into the base item's names.
 * The base item's new checked value is dropped, so onChecked receives no argument and the caller
 * must update its own checked state. A preview shows five row variants between dividers, rendered
 * for each Boolean the preview provider yields.
 */
package com.ibm.health.ui.compose.component.radiobutton

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp

import com.ibm.health.ui.compose.component.checkbox.CheckboxIconShape
import com.ibm.health.ui.compose.component.checkbox.HuiTrailingBaseItem
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.BooleanPreviewProvider
import com.ibm.health.ui.compose.utils.huiTestTag

/**
 * List item with trailing radio button
 */
@Composable
fun HuiTrailingRadioButton(
    title: String,
    modifier: Modifier = Modifier,
    description: String = "",
    subtitle: String? = null,
    leading: (@Composable () -> Unit)? = null,
    checked: Boolean,
    contentModifier: (@Composable (Modifier.() -> Modifier))? = { padding(start = HuiTheme.dimens.defaultBorderWidth) },
    clickable: Boolean = true,
    onChecked: () -> Unit,
    enabled: Boolean = true,
    trailing: (@Composable () -> Unit)? = null,
    visible: Boolean = true,
    indent: Dp? = null
) {
    // When visible is false nothing is emitted at all. An empty description becomes a null content
    // slot, so "" shows no text line while "Note" shows a HuiText. With clickable false but
    // enabled true, the row gets enabled = false while contentEnabled stays true, so only the
    // content keeps the enabled state. A null contentModifier becomes an identity lambda that
    // returns its receiver unchanged.
    if (visible) HuiTrailingBaseItem(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        content = description.takeIf { it.isNotEmpty() }?.let { { HuiText(text = it) } },
        checked = checked,
        shape = CheckboxIconShape.RadioButton,
        onCheckedChange = { onChecked() },
        leadingContent = leading,
        trailingContent = trailing,
        enabled = enabled && clickable,
        contentEnabled = enabled,
        testTag = "",
        contentModifier = contentModifier ?: { this },
        startPadding = indent
    )
}

/**
 * The checked parameter comes from BooleanPreviewProvider, so the preview tool renders this column
 * once per supplied Boolean.
 */
@Preview
@Composable
fun HuiTrailingRadioButton_Preview(
    @PreviewParameter(BooleanPreviewProvider::class) checked: Boolean
) {
    HuiPreviewTheme {
        Column {
            // Dividers go above each row, so every row has a divider before it.
            HuiDivider()
            // The first two rows differ only in title and test tag and use every default, so
            // description, subtitle, leading and trailing are all absent.
            HuiTrailingRadioButton(
                modifier = Modifier.huiTestTag("Trailing2"),
                title = "List Item Link",
                checked = checked,
                onChecked = {}
            )
            HuiDivider()
            HuiTrailingRadioButton(
                modifier = Modifier.huiTestTag("Trailing2Radio"),
                title = "List Item Radio Button",
                checked = checked,
                onChecked = {}
            )
            HuiDivider()
            // Adds a subtitle to the minimal row to show the two-line title layout.
            HuiTrailingRadioButton(
                modifier = Modifier.huiTestTag("Trailing3"),
                title = "List Item Link",
                subtitle = "Subtitle",
                checked = checked,
                onChecked = {}
            )
            HuiDivider()
            // Adds a leading icon on top of the subtitle variant.
            HuiTrailingRadioButton(
                modifier = Modifier.huiTestTag("Trailing4"),
                title = "List Item Link",
                subtitle = "Subtitle",
                checked = checked,
                leading = { Icon(Icons.Filled.Info, "Leading Icon") },
                onChecked = {}
            )
            HuiDivider()
            // Adds both icons; the trailing icon is fixed at 20 dp by an explicit size modifier.
            HuiTrailingRadioButton(
                modifier = Modifier.huiTestTag("Trailing5"),
                title = "List Item Link",
                subtitle = "Subtitle",
                checked = checked,
                leading = { Icon(Icons.Filled.Info, "Leading Icon") },
                onChecked = {},
                trailing = { Icon(Icons.Filled.Info, "Trailing Icon", Modifier.size(Dp(20f))) }
            )
        }
    }
}
