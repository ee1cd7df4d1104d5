package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable

/**
 * Composable lambdas used by the preview of the add new eID card screen.
 */
internal object `ComposableSingletons$EIDAddNewCardScreenKt` {

    /**
     * Both callbacks are no-ops, so this preview only renders the screen.
     */
    internal val lambda_1: @Composable () -> Unit = {
        EIDAddNewCardScreenComponent({ }, { })
    }
}
