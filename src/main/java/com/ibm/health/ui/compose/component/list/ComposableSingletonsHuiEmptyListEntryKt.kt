/*
 * Keeps two shared composable lambdas that both show HuiEmptyListEntry with the same book
 * drawable, so callers can reuse one instance instead of building a new lambda.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.runtime.Composable
import com.ibm.ibmhealth.ui.compose.R

@Suppress("MagicNumber")
object ComposableSingletonsHuiEmptyListEntryKt {
    internal val lambda_1: @Composable () -> Unit = {
        HuiEmptyListEntry(
            R.drawable.hui_ic_book_circle_fill_colored_ega
        )
    }

    internal val lambda_2: @Composable () -> Unit = { HuiEmptyListEntry(R.drawable.hui_ic_book_circle_fill_colored_ega) }
}
