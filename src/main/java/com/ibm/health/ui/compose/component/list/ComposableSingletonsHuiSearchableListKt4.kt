/*
 * Holds a lazy-list item lambda that draws one padded HuiTrailingRadioButton for each index it is
 * given, with an empty onChecked handler.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ibm.health.ui.compose.component.radiobutton.HuiTrailingRadioButton
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding

internal object ComposableSingletonsHuiSearchableListKt4 {
    /**
     * The index starts at zero, so index 0 shows "Item 1" and is the only one checked, while index
     * 2 shows "Item 3" unchecked.
     */
    @Suppress("EmptyFunctionBlock")
    val lambda: @Composable LazyItemScope.(Int) -> Unit = { int ->
        HuiTrailingRadioButton(
            title = "Item ${int + 1}",
            modifier = Modifier.defaultHorizontalPadding(),
            checked = int == 0,
            onChecked = {}
        )
    }
}
