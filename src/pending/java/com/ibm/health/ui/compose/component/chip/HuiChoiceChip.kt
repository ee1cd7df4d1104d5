package com.ibm.health.ui.compose.component.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.common.keyboardFocusBorder
import com.ibm.health.ui.compose.common.rememberInteractionSource
import com.ibm.health.ui.compose.component.checkbox.huiToggleableStateDescription
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.ibmhealth_ui_common.R

/**
 * A chip which is selectable and assists users to make a choice. A choice chip can, be used to
 * represent a unique trait or characteristic. For example, "outdoor", "strength training" or
 * "Thursday"
 *
 * @param modifier the [Modifier] to be applied to this chip
 * @param text the text displayed in this chip
 * @param selected whether this chip is selected or not
 * @param enabled controls the enabled state of this chip. When `false`, this component will not
 * respond to user input, and it will appear visually disabled and disabled to accessibility services
 * @param error controls the error state of the chip. If `true` and the chip is not selected, the
 * border's color will reflect a danger state. When this chip is disabled, the error coloring will
 * not be applied
 * @param selectedIcon icon displayed when the chip is selected
 * @param onClick function that will be called when the user clicks on this chip
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HuiChoiceChip(
  modifier: Modifier = Modifier,
  text: String,
  selected: Boolean,
  enabled: Boolean = true,
  error: Boolean = false,
  selectedIcon: (@Composable () -> Unit)? = null,
  onClick: () -> Unit,
) {
  // The disabled background equals the enabled one, so only the dimmed content color marks a
  // disabled chip.
  val colors = ChipDefaults.filterChipColors(
    backgroundColor = HuiTheme.colors.background.onBackground10,
    contentColor = HuiTheme.colors.background.onBackground100,
    disabledBackgroundColor = HuiTheme.colors.background.onBackground10,
    disabledContentColor = HuiTheme.colors.background.onBackground60,
    selectedBackgroundColor = HuiTheme.colors.brand.brandAccent20
  )
  val contentColor = colors.contentColor(
    enabled = enabled,
    selected = selected
  )
  val backgroundColor = colors.backgroundColor(
    enabled = enabled,
    selected = selected
  )
  val border = borderStroke(
    selected,
    enabled,
    error
  )
  // One source is shared by the focus border and Surface, so the border reacts to the same focus
  // and press events the chip receives.
  val interactionSource = rememberInteractionSource()
  // A disabled chip gets a no-op click handler
  val handleOnClick = if (enabled) {
    onClick
  } else {
    // Remembered so a disabled chip hands Surface the same lambda instance on every recomposition
    // instead of a new one each time.
    remember { {} }
  }
  // The Button role combined with the selected/not selected state description lets accessibility
  // services announce the choice state.
  val rootModifier = modifier
    .semantics {
      role = Role.Button
    }
    .keyboardFocusBorder(
      interactionSource = interactionSource,
      onClick = onClick,
      enabled = enabled
    )
    .huiToggleableStateDescription(
      checked = selected,
      checkedStringRes = R.string.hui_selected_a11y,
      notCheckedStringRes = R.string.hui_not_selected_a11y
    )
  Surface(
    selected = selected,
    onClick = handleOnClick,
    modifier = rootModifier,
    enabled = enabled,
    shape = HuiTheme.shapes.small,
    color = backgroundColor.value,
    contentColor = contentColor.value,
    border = border,
    interactionSource = interactionSource
  ) {
    // Keeps the chip at least the Material chip height even when the text padding would be
    // shorter.
    Row(
      modifier = Modifier.defaultMinSize(minHeight = ChipDefaults.MinHeight),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      if (selected && selectedIcon != null) {
        Spacer(Modifier.width(HuiTheme.dimens.oneHalf))
        Box(
          modifier = Modifier.size(HuiTheme.dimens.double),
          contentAlignment = Alignment.Center
        ) {
          // Icons that use the default tint follow the chip's enabled and selected content color.
          CompositionLocalProvider(
            LocalContentColor provides contentColor.value,
            content = selectedIcon
          )
        }
        Spacer(Modifier.width(HuiTheme.dimens.half))
      }
      // Must match the icon condition above. With an icon, the spacers already give oneHalf before
      // and half after the double-sized slot, so the text drops its own double start padding.
      val start = if (selectedIcon != null && selected) {
        0.dp
      } else {
        HuiTheme.dimens.double
      }
      HuiText(
        text = text,
        modifier = Modifier.padding(
          start = start,
          top = HuiTheme.dimens.oneHalf,
          end = HuiTheme.dimens.double,
          bottom = HuiTheme.dimens.oneHalf
        ),
        style = HuiTheme.typography.h7
      )
    }
  }
}

@Composable
private fun borderStroke(
  selected: Boolean,
  enabled: Boolean,
  error: Boolean,
): BorderStroke? {
  // A disabled chip draws no border at all, so the error state is never visible while disabled.
  if (!enabled) return null
  // Order matters: selected wins over error, so the danger border only shows on an unselected
  // chip. Thickness runs 3, 2 and 1 dp for selected, error and default.
  val (color, thickness) = when {
    selected -> HuiTheme.colors.brand.brandAccent70 to 3.dp
    error -> HuiTheme.colors.signal.danger to 2.dp
    else -> HuiTheme.colors.background.onBackground40 to 1.dp
  }
  return BorderStroke(thickness, color)
}

@Preview(showBackground = true)
@Composable
internal fun HuiChoiceChip_Preview(
  @PreviewParameter(HuiChoiceChipPreviewProvider::class)
  previewData: HuiChoiceChipPreviewProvider.Data,
) {
  HuiPreviewTheme {
    HuiChoiceChip(
      modifier = Modifier.huiTestTag(previewData.text),
      text = previewData.text,
      selected = previewData.selected,
      enabled = previewData.enabled,
      selectedIcon = previewData.selectedIcon,
      error = previewData.isError,
      onClick = {}
    )
  }
}
