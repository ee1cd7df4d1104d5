package com.ibm.health.ui.compose.component.checkbox

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp

import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.component.list.HuiListItemContent
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.BooleanPreviewProvider
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.ibmhealth_ui_common.R

/**
 * A list item with a trailing [HuiSquaredCheckboxIcon]
 *
 * @param title The title/headline content.
 * @param modifier Modifier to be applied to the layout.
 * @param subtitle The optional subtitle.
 * @param content An optional composable that displays below the title and subtitle.
 * @param checked Whether this item should be checked or not.
 * @param onCheckedChange callback when the item is check/unchecked.
 * @param enabled whether the item is enabled, defaults to true.
 * @param testTag An identifying tag used on instrumented tests.
 * @param trailingContent An optional composable passed on to the item content.
 * @param contentEnabled sets the [title] and [subtitle] to be "enabled" or "disabled" displays.
 * @param startPadding Start padding of the title and end padding of the icon. By default, it is
 *   the same as the top/bottom paddings.
 */
@Composable
fun HuiTrailingCheckbox(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    content: @Composable (() -> Unit)? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true,
    testTag: String = "",
    trailingContent: @Composable (() -> Unit)? = null,
    contentEnabled: Boolean = true,
    startPadding: Dp? = null
) {
    // TODO Review padding lines setup
    HuiTrailingBaseItem(
        title = title,
        modifier = modifier,
        subtitle = subtitle,
        content = content,
        checked = checked,
        shape = CheckboxIconShape.Square,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        testTag = testTag,
        trailingContent = trailingContent,
        contentEnabled = contentEnabled,
        startPadding = startPadding
    )
}

/**
 * A list item with a trailing [HuiSquaredCheckboxIcon] or [HuiRadioButtonIcon], depending on the
 * [shape].
 *
 * @param title The title.
 * @param modifier Modifier to be applied to the layout.
 * @param subtitle The subtitle.
 * @param content An optional composable that displays below the tile and subtitle.
 * @param checked The checked status.
 * @param shape the shape of the checked compoenent ([HuiSquaredCheckboxIcon] or
 *   [HuiRadioButtonIcon]).
 * @param onCheckedChange callback when the item is check/unchecked.
 * @param enabled determines if the entire item is enabled (clickable and text/icon enabled).
 * @param testTag An identifying tag used on instrumented tests.
 * @param contentModifier The modifier applied to the whole item, before the state description.
 * @param useExtraPadding whether the title gets additional start and end padding.
 * @param leadingContent An optional composable shown before the title.
 * @param trailingContent An optional composable passed on to the item content.
 * @param contentEnabled sets the [title] and [subtitle] to be "enabled" or "disabled" displays.
 * @param startPadding Start padding of the title and end padding of the icon. By default, it is
 *   the same as the top/bottom paddings.
 */
@Composable
fun HuiTrailingBaseItem(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    content: @Composable (() -> Unit)? = null,
    checked: Boolean,
    shape: CheckboxIconShape,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true,
    testTag: String,
    contentModifier: @Composable (Modifier.() -> Modifier) = {
        padding(start = HuiTheme.dimens.defaultBorderWidth)
    },
    useExtraPadding: Boolean = true,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    contentEnabled: Boolean = true,
    startPadding: Dp? = null
) {
    // Click handling, the semantic role and the test tag are attached only when enabled; a
    // disabled item keeps just the caller's modifier, so it cannot be clicked and carries no test
    // tag.
    val semanticModifier =
        if (enabled) {
            modifier
                .huiClickable(
                    indication = LocalIndication.current,
                    role = shape.semanticRole,
                    throttled = false
                ) {
                    // the radio button are always set to "true" when user clicks
                    //  only checkboxes have reversed behavior when used as a composable
                    val isChecked =
                        when (shape) {
                            // Squares toggle, so the callback gets the opposite of the current
                            // value.
                            CheckboxIconShape.Square -> !checked
                            // Radio buttons only ever report true, so clicking an already selected
                            // one reports true again and never deselects it.
                            CheckboxIconShape.RadioButton -> true
                        }
                    // No state is held here; the item shows the new value only after the caller
                    // passes it back as checked.
                    onCheckedChange(isChecked)
                }
                .huiTestTag(testTag)
        } else {
            modifier
        }

    // The clickable chain goes through contentModifier, and the state description is added to its
    // result, so the selected or not selected text applies even when disabled or when
    // contentModifier is replaced.
    Row(
        modifier =
            contentModifier(semanticModifier.heightIn(min = HuiTheme.dimens.sixfold).fillMaxWidth())
                .huiToggleableStateDescription(
                    checkedStringRes = R.string.hui_selected_a11y,
                    notCheckedStringRes = R.string.hui_not_selected_a11y,
                    checked = checked
                ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all remaining width, keeping the icon pinned to the end.
        var titleModifier =
            Modifier.weight(1f)
                .padding(
                    top = HuiTheme.dimens.defaultBorderWidth,
                    bottom = HuiTheme.dimens.defaultBorderWidth
                )
        // Without extra padding the text has only top and bottom padding and sits against the
        // row's edges.
        if (useExtraPadding) {
            titleModifier =
                titleModifier.padding(
                    start = startPadding ?: HuiTheme.dimens.defaultBorderWidth,
                    end = HuiTheme.dimens.oneHalf
                )
        }

        // The texts show dimmed when either the content or the whole item is disabled.
        HuiListItemContent(
            title = title,
            modifier = titleModifier,
            subtitle = subtitle,
            icon = leadingContent,
            content = content,
            trailingContent = trailingContent,
            enabled = contentEnabled && enabled
        )

        // startPadding doubles as the icon's end padding, so a custom value keeps both outer edges
        // symmetric; null falls back to defaultBorderWidth on both sides.
        val calculatedModifier =
            Modifier.padding(
                start = HuiTheme.dimens.defaultBorderWidth,
                top = HuiTheme.dimens.defaultBorderWidth,
                end = startPadding ?: HuiTheme.dimens.defaultBorderWidth,
                bottom = HuiTheme.dimens.defaultBorderWidth
            )

        // An unchecked item maps to Unchecked whether enabled or not; only checked items have a
        // disabled look.
        val checkboxState =
            when {
                checked && enabled -> CheckboxIconState.CheckedEnabled
                checked && !enabled -> CheckboxIconState.CheckedDisabled
                else -> CheckboxIconState.Unchecked
            }

        // shape picks both the icon here and the click behaviour above, so the two always match.
        when (shape) {
            CheckboxIconShape.Square -> {
                HuiSquaredCheckboxIcon(modifier = calculatedModifier, iconState = checkboxState)
            }
            CheckboxIconShape.RadioButton -> {
                HuiRadioButtonIcon(modifier = calculatedModifier, iconState = checkboxState)
            }
        }
    }
}

/**
 * Each preview value renders an enabled and a disabled item, covering all three icon states.
 */
@Preview
@Composable
internal fun HuiTrailingCheckbox_Preview(
    @PreviewParameter(BooleanPreviewProvider::class) checked: Boolean
) {
    HuiPreviewTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            HuiTrailingCheckbox(
                title = "List Item Link",
                modifier = Modifier.huiTestTag("Trailing2"),
                checked = checked,
                onCheckedChange = {}
            )

            HuiTrailingCheckbox(
                title = "List Item Link",
                modifier = Modifier.huiTestTag("Trailing3"),
                checked = checked,
                onCheckedChange = {},
                enabled = false
            )
        }
    }
}
