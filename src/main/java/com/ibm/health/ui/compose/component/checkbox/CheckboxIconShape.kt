/*
 * Pairs each checkbox icon shape with its accessibility semantics role.
 */
package com.ibm.health.ui.compose.component.checkbox

import androidx.compose.ui.semantics.Role

enum class CheckboxIconShape(val semanticRole: Role) {
  Square(Role.Checkbox),
  RadioButton(Role.RadioButton)
}
