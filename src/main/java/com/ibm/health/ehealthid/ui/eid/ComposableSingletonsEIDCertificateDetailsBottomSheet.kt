package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable

/**
 * Composable lambdas used by the preview of the eID certificate details bottom sheet.
 */
internal object `ComposableSingletons$EIDCertificateDetailsBottomSheetKt` {

    /**
     * Reuses the shared PreviewCertificate, and both callbacks do nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
        EIDCertificateDetailsComponent(PreviewCertificate, { }, { })
    }
}
