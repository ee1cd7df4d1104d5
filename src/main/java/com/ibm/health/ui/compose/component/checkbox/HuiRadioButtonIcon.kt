/*
 * Picks the radio button drawable for a checkbox icon state, wraps it in a painter and draws it
 * through HuiCheckboxIcon.
 */
package com.ibm.health.ui.compose.component.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.ibm.ibmhealth_ui_common.R

@Composable
internal fun HuiRadioButtonIcon(modifier: Modifier = Modifier, iconState: CheckboxIconState) {
  val context = LocalContext.current
  val painter = rememberDrawablePainter(
    drawable = ContextCompat.getDrawable(
      context,
      when (iconState) {
        CheckboxIconState.Unchecked -> R.drawable.hui_fs_radiobutton_unchecked
        // The enabled and disabled checked states share one drawable, so this image does not make
        // the disabled state look any different.
        CheckboxIconState.CheckedEnabled,
        CheckboxIconState.CheckedDisabled -> R.drawable.hui_fs_radiobutton_checked
        CheckboxIconState.Error -> R.drawable.hui_fs_radiobutton_error
      }
    )
  )

  HuiCheckboxIcon(modifier, painter)
}
