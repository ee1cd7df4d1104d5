package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks

/**
 * Composable lambdas used by the choose PIN category bottom sheet and its preview.
 */
internal object `ComposableSingletons$ChoosePinCategoryBottomSheetKt` {

    internal val lambda_1: @Composable () -> Unit = {
        EHealthIdLegalLinks()
    }

    /**
     * Preview with the transport PIN category, three no-op callbacks and the trailing flag set to
     * true.
     */
    internal val lambda_2: @Composable () -> Unit = {
        ChoosePinCategoryComponent(
            PinCategory.TransportPin,
            { },
            { },
            { },
            true,
        )
    }
}
