/*
 * Keeps one reusable composable lambda that renders EHealthIdLegalLinks with its default
 * arguments.
 */
package com.ibm.health.ehealthid.ui.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$EHealthIdLegalLinksKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        EHealthIdLegalLinks()
    }
}
