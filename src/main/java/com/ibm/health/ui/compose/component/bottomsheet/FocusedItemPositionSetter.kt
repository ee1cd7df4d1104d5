/*
 * Callback that writes each reported position into a shared float state, overwriting the previous
 * value.
 */
package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.runtime.MutableFloatState

private class FocusedItemPositionSetter(private val focusedItemPosition: MutableFloatState) : (Float) -> Unit {
    override fun invoke(itemPosition: Float) {
        focusedItemPosition.floatValue = itemPosition
    }
}
