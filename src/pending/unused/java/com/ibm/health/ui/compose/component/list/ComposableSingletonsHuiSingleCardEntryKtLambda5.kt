/*
 * Renders a sample HuiSingleCardEntry with fixed header, subtitle and button texts and the test
 * tag "Test". Its trailing icon comes from ComposableSingletons$HuiSingleCardEntryKt lambda-2, and
 * its body is ComposableSingletonsHuiSingleCardEntryKtLambda4.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ibm.health.ui.compose.utils.huiTestTag

internal object ComposableSingletonsHuiSingleCardEntryKtLambda5 {
    /**
     * remember returns the same no-op click lambda on every recomposition, so onClick does not
     * receive a new instance each time.
     */
    val lambda1: @Composable () -> Unit = {
        HuiSingleCardEntry(
            header = "List Element Title",
            detailButtonText = "entry",
            modifier = Modifier.huiTestTag("Test"),
            headerSubText = "First line of subtitle",
            entryTrailingIcon = `ComposableSingletons$HuiSingleCardEntryKt`.`lambda-2`,
            onClick = remember { {} },
            content = ComposableSingletonsHuiSingleCardEntryKtLambda4.lambda1
        )
    }
}
