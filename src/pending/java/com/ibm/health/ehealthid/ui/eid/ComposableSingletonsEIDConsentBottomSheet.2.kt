package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable

import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks

internal object ComposableSingletonsEIDConsentBottomSheet {
    @kotlin.jvm.JvmField
    internal val lambda1: @Composable () -> Unit = {
        EHealthIdLegalLinks()
    }

    @kotlin.jvm.JvmField
    internal val lambda2: @Composable () -> Unit = {
        EHealthIdLegalLinks()
    }

    /**
     * Every callback here is a no-op and the second argument is null, so interacting with this
     * rendering changes nothing.
     */
    @kotlin.jvm.JvmField
    internal val lambda3: @Composable () -> Unit = {
        EIDConsentComponent(
            previewCertificate,
            null,
            false,
            { },
            { },
            { },
            "moreInformationUrlCertificate",
            { },
        )
    }
}
