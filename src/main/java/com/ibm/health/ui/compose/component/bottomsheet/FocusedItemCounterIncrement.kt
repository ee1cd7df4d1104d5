/*
 * Callback that ignores its Boolean argument and raises a shared counter by one on each call.
 */
package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.runtime.MutableIntState

private class FocusedItemCounterIncrement(private val focusedItemCounter: MutableIntState) : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) {
        focusedItemCounter.intValue = focusedItemCounter.intValue + 1
    }
}
