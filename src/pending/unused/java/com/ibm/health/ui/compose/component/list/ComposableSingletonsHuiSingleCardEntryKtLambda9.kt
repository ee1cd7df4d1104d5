/*
 * Renders a second sample HuiSingleCardEntry. Its trailing slot is the closed-eye and forward icon
 * row from ComposableSingletonsHuiSingleCardEntryKtLambda6, and its body is
 * ComposableSingletonsHuiSingleCardEntryKtLambda8.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ibm.health.ui.compose.utils.huiTestTag

internal object ComposableSingletonsHuiSingleCardEntryKtLambda9 {
    /**
     * As in ComposableSingletonsHuiSingleCardEntryKtLambda5, the entry carries the test tag "Test"
     * and remember holds one no-op click handler across recompositions.
     */
    val lambda1: @Composable () -> Unit = {
        HuiSingleCardEntry(
            header = "List Element Title With Top End Icon",
            detailButtonText = "entry",
            modifier = Modifier.huiTestTag("Test"),
            headerSubText = "First line of subtitle with top end icon",
            entryTrailingIcon = ComposableSingletonsHuiSingleCardEntryKtLambda6.lambda1,
            onClick = remember { {} },
            content = ComposableSingletonsHuiSingleCardEntryKtLambda8.lambda1
        )
    }
}
