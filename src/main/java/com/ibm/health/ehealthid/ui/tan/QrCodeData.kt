/*
 * Holds optional info and button texts for a QR-code scan prompt, plus the action the scan button
 * invokes.
 */
package com.ibm.health.ehealthid.ui.tan

import com.ibm.health.common.utils.UiString

data class QrCodeData(
    val qrCodeScanningInfoText: UiString? = null,
    val qrCodeScanningButtonText: UiString? = null,
    val qrCodeScanButtonAction: () -> Unit
)
