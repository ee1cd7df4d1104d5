package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ibm.health.ui.compose.utils.huiTestTag

/**
 * Five navigation rows, each followed by a divider, stacked top-start. Each row's test tag and key
 * share its number, so row 3 is tagged "Test3".
 */
internal object ComposableSingletonsHuiNavigationRowKt5 {

    @Suppress("EmptyFunctionBlock")
    val lambda: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Row 1 has a leading icon from lambda_2, which has a content description.
            HuiNavigationRow(
                primaryText = "List Item Link",
                modifier = Modifier.huiTestTag("Test1"),
                key = "1",
                onRowClick = {},
                leadingIconOrImage = ComposableSingletonsHuiNavigationRowKt.lambda_2
            )
            HuiDivider()
            HuiNavigationRow(
                primaryText = "List Item Link",
                modifier = Modifier.huiTestTag("Test2"),
                key = "2",
                onRowClick = {}
            )
            HuiDivider()
            HuiNavigationRow(
                primaryText = "List Item Link",
                modifier = Modifier.huiTestTag("Test3"),
                key = "3",
                secondaryText = "Subtitle",
                onRowClick = {}
            )
            HuiDivider()
            // Row 4 uses lambda_3, the same icon with a null description.
            HuiNavigationRow(
                primaryText = "List Item Link",
                modifier = Modifier.huiTestTag("Test4"),
                key = "4",
                secondaryText = "Subtitle",
                leadingIconOrImage = ComposableSingletonsHuiNavigationRowKt.lambda_3,
                onRowClick = {}
            )
            HuiDivider()
            // Row 5 passes lambda_4, a chevron icon, as tertiaryText instead of text.
            HuiNavigationRow(
                primaryText = "List Item Link",
                modifier = Modifier.huiTestTag("Test5"),
                key = "5",
                secondaryText = "Subtitle",
                tertiaryText = ComposableSingletonsHuiNavigationRowKt.lambda_4,
                onRowClick = {}
            )
            // A divider also follows the last row.
            HuiDivider()
        }
    }
}
