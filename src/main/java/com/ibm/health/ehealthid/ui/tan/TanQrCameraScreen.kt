/*
 * Camera screen that scans a TAN-letter QR code and returns the decoded text as its String result.
 * Each analysed frame goes to the shared image-processing dependency's QR callback. A non-empty
 * decode completes the screen with that text. The bottom button instead fails the screen with
 * BackNavigationException, so the caller handles it like backing out.
 */
package com.ibm.health.ehealthid.ui.tan

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.ehealthid.ui.defaultQrCodeScannerCallback
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ui.compose.component.camera.CameraBottomContent
import com.ibm.health.ui.compose.component.camera.CameraScannerComponent
import com.ibm.health.ui.compose.utils.localIsScreenInFocus
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenFailure
import com.ibm.health.ui.navigation.setScreenResult
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_scan_qr_code_camera_cta
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_scan_qr_code_camera_text

class TanQrCameraScreen : HuiScreenWithResult<String> {
    @Composable
    override fun Content() {
        // hasPermission is fed the screen's focus state rather than a permission check, so while
        // this screen is out of focus the scanner is treated as lacking permission.
        CameraScannerComponent(
            title = EHealthIdStringId.s_idp_tan_letter_scan_qr_code_camera_text,
            onResult = { imageAnalyseProxy ->
                eHealthIdUiDeps.imageProcessing.defaultQrCodeScannerCallback(
                    imageAnalyseProxy,
                ) {
                    // An empty decode is skipped, so scanning carries on with later frames instead
                    // of returning an empty TAN.
                    if (it.isNotEmpty()) {
                        setScreenResult(it)
                    }
                }
            },
            hasPermission = localIsScreenInFocus.current,
            bottomContent = {
                CameraBottomContent(
                    showLoader = false,
                    buttonLabel = stringResource(EHealthIdStringId.s_idp_tan_letter_scan_qr_code_camera_cta),
                    onButtonClick = {
                        setScreenFailure(BackNavigationException())
                    },
                )
            },
        )
    }
}
