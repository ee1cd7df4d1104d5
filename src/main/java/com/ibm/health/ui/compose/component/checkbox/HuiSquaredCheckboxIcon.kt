/*
 * Picks one of four squared checkbox drawables from the icon state and draws it with the caller's
 * modifier via HuiCheckboxIcon.
 */
package com.ibm.health.ui.compose.component.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.ibm.ibmhealth_ui_common.R

@Composable
internal fun HuiSquaredCheckboxIcon(modifier: Modifier, iconState: CheckboxIconState) {
    val context = LocalContext.current
    // The when has no else branch, so a new CheckboxIconState value will not compile here until it
    // is given a drawable.
    val resId = when (iconState) {
        CheckboxIconState.Unchecked -> R.drawable.hui_fs_checkbox_unchecked
        CheckboxIconState.CheckedEnabled -> R.drawable.hui_fs_checkbox_checked
        CheckboxIconState.CheckedDisabled -> R.drawable.hui_fs_checkbox_checked_disabled
        CheckboxIconState.Error -> R.drawable.hui_fs_checkbox_error
    }

    // The drawable is loaded through the composition's context, so that context's theme and
    // configuration decide which resource variant is used.
    val painter = rememberDrawablePainter(ContextCompat.getDrawable(context, resId))
    HuiCheckboxIcon(modifier = modifier, painter = painter)
}
