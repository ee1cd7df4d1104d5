/*
 * Holds composable lambdas for a list: the first four draw nothing, and the fifth renders one
 * radio-button row for each index it receives.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ibm.health.ui.compose.component.radiobutton.HuiTrailingRadioButton
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding

internal object `ComposableSingletons$HuiSearchableListKt` {
    internal val `lambda-1`: @Composable () -> Unit = {}
    internal val `lambda-2`: @Composable () -> Unit = {}
    internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {}
    internal val `lambda-4`: @Composable LazyItemScope.(Int) -> Unit = {}
    /**
     * The label is 1-based and only index 0 is selected, so it = 0 gives a selected "Item 1" and
     * it = 2 an unselected "Item 3"; remember keeps one no-op click lambda across recompositions.
     */
    internal val `lambda-5`: @Composable LazyItemScope.(Int) -> Unit = {
        HuiTrailingRadioButton(
            text = "Item ${it + 1}",
            modifier = Modifier.defaultHorizontalPadding(),
            selected = it == 0,
            onClick = remember { {} }
        )
    }
}
