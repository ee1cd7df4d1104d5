package com.ibm.health.ui.compose.component.checkbox

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import com.ibm.ibmhealth_ui_common.R

/**
 * This modifier customizes the state description of a checkable element
 * like [HuiCheckbox] or [HuiRadioButton].
 *
 * @param checked The checked state of the checkable element
 * @param checkedStringRes The custom string resource for the checked state
 * @param notCheckedStringRes Same as [checkedStringRes] but for the "Not checked" state
 */
public fun Modifier.huiToggleableStateDescription(
  checked: Boolean,
  @StringRes checkedStringRes: Int = R.string.hui_check_marked_a11y,
  @StringRes notCheckedStringRes: Int = R.string.hui_not_check_marked_a11y
): Modifier = composed {
  // Filled by the consumer below from an enclosing huiItemPositionStateDescription; stays null
  // when none is provided.
  val itemPositionProperties: MutableState<HuiItemPositionProperties?> = remember { mutableStateOf(null) }
  val prefix: String = run {
    if (checked) stringResource(checkedStringRes)
    else stringResource(notCheckedStringRes)
  }
  // itemPosition is zero-based, so position 0 of 3 is announced as option 1 of 3.
  val suffix: String? = itemPositionProperties.value?.let {
    stringResource(
      R.string.hui_option_context_a11y,
      it.itemPosition + 1,
      it.totalItems
    )
  }

  this
    .consumeItemPositionProperties { itemPositionProperties.value = it }
    .semantics(mergeDescendants = false) {
      toggleableState = ToggleableState(checked)
      // The suffix is appended after " : " only when a position is known; otherwise the prefix
      // alone is used.
      stateDescription = prefix + suffix?.let { " : $it" }.orEmpty()
    }
}
