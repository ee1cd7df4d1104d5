package com.ibm.health.ui.compose.component.radiobutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.ibm.health.ui.compose.component.checkbox.CheckboxIconShape
import com.ibm.health.ui.compose.component.checkbox.HuiLeadingBaseItem
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.BooleanPreviewProvider
import com.ibm.health.ui.compose.utils.huiTestTag

/**
 * Displays a primary text line, and an optional supporting text line,
 * with a radio button at the leading edge.
 *
 * @param title title line of the text
 * @param checked whether the associated radio button is checked
 * @param onChecked a lambda to be invoked on selection of the underlying radio button
 * @param subtitle supporting line of text at bottom
 * @param enabled is radio button enabled
 * @param style text style
 */
@Composable
fun HuiLeadingRadioButton(
    title: String,
    modifier: Modifier = Modifier,
    checked: Boolean,
    onChecked: () -> Unit,
    enabled: Boolean = true,
    subtitle: String? = null,
    style: TextStyle = HuiTheme.typography.body2
) {
    // The base item is shared with checkbox rows. Only the leading icon shape makes this a radio
    // button; link clicks in the label do nothing. The base item has no subtitle line.
    HuiLeadingBaseItem(
        label = title.toAnnotatedString(),
        modifier = modifier,
        checked = checked,
        onCheckedChange = { onChecked() },
        enabled = enabled,
        onUrlClick = {},
        shape = CheckboxIconShape.RadioButton,
        textStyle = style
    )
}

/**
 * Rendered once for each value from BooleanPreviewProvider, so checked and unchecked rows can be
 * compared.
 */
@Preview
@Composable
fun HuiLeadingRadioButton_Preview(@PreviewParameter(BooleanPreviewProvider::class) checked: Boolean) {
    HuiPreviewTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HuiDivider()
            // Each row has its own test tag so UI tests can target it. The no-op callback keeps
            // the preview state fixed.
            HuiLeadingRadioButton(
                title = "List Item Link",
                modifier = Modifier.huiTestTag("Leading2"),
                checked = checked,
                onChecked = {}
            )
            HuiDivider()
            HuiLeadingRadioButton(
                title = "List Item Radio Button",
                modifier = Modifier.huiTestTag("Leading2Radio"),
                checked = checked,
                onChecked = {}
            )
            HuiDivider()
            HuiLeadingRadioButton(
                title = "List Item Link",
                modifier = Modifier.huiTestTag("Leading3"),
                checked = checked,
                onChecked = {}
            )
        }
    }
}
