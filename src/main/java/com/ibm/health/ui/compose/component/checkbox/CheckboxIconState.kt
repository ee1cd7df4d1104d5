package com.ibm.health.ui.compose.component.checkbox

/**
 * Represents the different states for a [HuiCheckbox] or a [HuiRadioButton].
 *
 * @property [Unchecked]
 * The checkable is rendered as an empty element.
 *
 * @property [CheckedEnabled]
 * The checkable is rendered with an indication that it was checked.
 *
 * @property [CheckedDisabled]
 * The checkable is rendered with an indication that it was checked. The UI is styled as disabled.
 *
 * @property [Error]
 * The checkable is rendered with an indication that it was checked. The UI is styled as erroneous.
 */
internal enum class CheckboxIconState {
  Unchecked,
  CheckedEnabled,
  CheckedDisabled,
  /**
   * Error implies checked; there is no unchecked error state.
   */
  Error
}
