/*
 * Provides a composable that builds EgkScanSuccessScreenNav from the Android NFC scan success
 * title and text string ids. Unlike the other navs here, it takes no legal links, card state or
 * result callback.
 */
package com.ibm.health.ui.smartcard

import androidx.compose.runtime.Composable
import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.card_egk_nfc_scan_success_text_android
import uistrings.com.ibm.health.common.egk.ui.card_egk_nfc_scan_success_title_android

object `ComposableSingletons$EgkScanSuccessScreenKt` {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        EgkScanSuccessScreenNav(
            title = EgkStringId.card_egk_nfc_scan_success_title_android,
            description = EgkStringId.card_egk_nfc_scan_success_text_android
        ).build()
    }
}
