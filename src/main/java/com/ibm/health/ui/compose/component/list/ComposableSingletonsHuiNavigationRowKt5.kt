/*
 * Holds one composable lambda that stacks five HuiNavigationRow variants in a Column aligned to
 * the top and start, with a HuiDivider after each row. The rows differ only in which optional
 * parts they pass: a leading icon, a subtitle, both, or a trailing icon. The icon content comes
 * from lambdas stored on ComposableSingletonsHuiNavigationRowKt.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ibm.health.ui.compose.utils.huiTestTag

internal object ComposableSingletonsHuiNavigationRowKt5 {

    /**
     * The suppression covers the empty onClick blocks passed to every row below.
     */
    @Suppress("EmptyFunctionBlock")
    val lambda: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row's huiTestTag modifier pairs with a testTag of the same number, so Test1
            // goes with 1 and so on through Test5 with 5.
            HuiNavigationRow(
                title = "List Item Link",
                modifier = Modifier.huiTestTag("Test1"),
                testTag = "1",
                onClick = {},
                leadingContent = ComposableSingletonsHuiNavigationRowKt.lambda_2
            )
            HuiDivider()
            // The second row passes no subtitle and no leading or trailing content, so it is the
            // plainest of the five.
            HuiNavigationRow(
                title = "List Item Link",
                modifier = Modifier.huiTestTag("Test2"),
                testTag = "2",
                onClick = {}
            )
            HuiDivider()
            HuiNavigationRow(
                title = "List Item Link",
                modifier = Modifier.huiTestTag("Test3"),
                testTag = "3",
                subtitle = "Subtitle",
                onClick = {}
            )
            HuiDivider()
            HuiNavigationRow(
                title = "List Item Link",
                modifier = Modifier.huiTestTag("Test4"),
                testTag = "4",
                subtitle = "Subtitle",
                leadingContent = ComposableSingletonsHuiNavigationRowKt.lambda_3,
                onClick = {}
            )
            HuiDivider()
            HuiNavigationRow(
                title = "List Item Link",
                modifier = Modifier.huiTestTag("Test5"),
                testTag = "5",
                subtitle = "Subtitle",
                trailingContent = ComposableSingletonsHuiNavigationRowKt.lambda_4,
                onClick = {}
            )
            HuiDivider()
        }
    }
}
