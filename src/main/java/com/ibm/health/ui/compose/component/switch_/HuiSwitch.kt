package com.ibm.health.ui.compose.component.switch_

import com.ibm.health.ui.compose.utils.HuiThemeAllPreview
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.component.checkbox.HuiItemPositionProperties
import com.ibm.health.ui.compose.component.checkbox.consumeItemPositionProperties
import com.ibm.health.ui.compose.component.list.HuiListItemContent
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.ibmhealth_ui_common.R

/**
 * @param title The title of this item.
 * @param modifier Optional modifier for this item.
 * @param subtitle The subtitle of this item.
 * @param showDivider Whether a divider should be shown below this item.
 * @param icon The optional icon to be displayed at the start of this item.
 * @param iconColor The color of the icon of this item.
 * @param iconModifier Optional modifier for the icon of this item.
 * @param checked The given state of Switch.
 * @param enabled Controls the enabled state of the Switch. When false, this component will not
 *   respond to user input, and it will appear visually disabled and disabled to
 *   accessibility services.
 * @param onCheckedChange the function to be called with the new state of Switch when user
 *   interacts with it.
 * @param trailingContent The optional composable function that acts as the trailing content.
 */
@Composable
fun HuiSwitch(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    showDivider: Boolean = true,
    icon: (@Composable () -> Unit)? = null,
    iconColor: Color = HuiTheme.colors.brand.brandAccent70,
    iconModifier: Modifier? = null,
    colors: SwitchColors = HuiSwitchDefaults.colors(),
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
    trailingContent: (@Composable () -> Unit)? = null
) {
    // Remembered across recompositions and null until consumeItemPositionProperties reports this
    // item's place in its group.
    val positionProperties = remember { mutableStateOf<HuiItemPositionProperties?>(null) }
    // The position is zero-based, so it is shifted for the announcement: position 0 of 3 is passed
    // as 1 and 3. With no position reported, the prefix stays null.
    val optionA11yPrefix =
        positionProperties.value?.run {
            stringResource(
                R.string.hui_option_context_a11y,
                itemPosition + 1,
                totalItems,
            )
        }
    // The row is the single click target and carries Role.Switch, so accessibility services treat
    // the whole item as one switch.
    Row(
        modifier =
            modifier
                .huiClickable(
                    indication = LocalIndication.current,
                    onClickLabel =
                        stringResource(R.string.hui_double_tap_to_change_accessibility_android),
                    role = Role.Switch,
                ) {
                    // Guard needed because the row stays clickable even when the item is disabled;
                    // it then swallows the tap. The new value is always the inverse of the current
                    // checked state, so the caller must feed the result back into checked.
                    if (enabled) onCheckedChange(/* value = */ !checked)
                }
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = HuiTheme.dimens.half)
                .consumeItemPositionProperties { positionProperties.value = it }
                .semantics(mergeDescendants = false) { contentDescription = optionA11yPrefix ?: "" },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all remaining width, which keeps the switch pinned at the end
        // of the row.
        HuiListItemContent(
            title = title,
            modifier = Modifier.weight(1f),
            subtitle = subtitle,
            icon = icon,
            iconColor = iconColor,
            iconModifier = iconModifier,
            trailingContent = trailingContent,
            showDivider = showDivider,
            enabled = enabled,
        )
        // Re-read on every recomposition, so the spoken state follows checked.
        val a11yDescription =
            stringResource(
                if (checked) R.string.hui_status_on_a11y else R.string.hui_status_off_a11y
            )
        // The row handles clicks and focus; the switch itself only announces its state.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier =
                Modifier.clearAndSetSemantics { contentDescription = a11yDescription }
                    .focusProperties { canFocus = false },
            enabled = enabled,
            colors = colors,
        )
    }
}

/**
 * Covers all four combinations of checked and enabled.
 */
@HuiThemeAllPreview
@Composable
fun HuiSwitch_Preview() {
    HuiPreviewTheme {
        Column {
            HuiSwitch(title = "Title", subtitle = "Subtitle", checked = false, onCheckedChange = {})
            HuiSwitch(title = "Title", subtitle = "Subtitle", checked = true, onCheckedChange = {})
            HuiSwitch(
                title = "Title",
                subtitle = "Subtitle",
                checked = false,
                enabled = false,
                onCheckedChange = {},
            )
            HuiSwitch(
                title = "Title",
                subtitle = "Subtitle",
                checked = true,
                enabled = false,
                onCheckedChange = {},
            )
        }
    }
}
