/*
 * A full-screen camera scanner reads a QR code and hands the decoded text back to whoever opened
 * the screen. Each camera frame goes through the QR callback of the shared image-processing
 * dependency. A non-empty decoded string becomes the screen's result. The bottom button leads to
 * manual data entry by ending the screen with a failure instead of a result. A preview renders the
 * screen inside the preview theme.
 */
package com.ibm.health.ehealthid.ui.fourfieldregistration

import androidx.camera.core.ImageProxy
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.ehealthid.ui.defaultQrCodeScannerCallback
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ui.compose.component.camera.CameraBottomContent
import com.ibm.health.ui.compose.component.camera.CameraScannerComponent
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.utils.LocalIsScreenInFocus
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenFailure
import com.ibm.health.ui.navigation.setScreenResult
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_qr_code_add_data_manually_cta
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_qr_code_scan_camera_hint

/**
 * The String type parameter is the type of the value delivered through setScreenResult, here the
 * decoded QR text.
 */
class FourFieldsRegistrationQrCameraScreen : HuiScreenWithResult<String> {
    @Composable
    override fun Content() {
        // hasPermission follows whether the screen is in focus, so it is false whenever the screen
        // is out of focus. The manual-entry button reports a BackNavigationException, so the
        // caller gets the same failure type as a back navigation rather than a string.
        CameraScannerComponent(
            title = EHealthIdStringId.s_idp_four_field_data_qr_code_scan_camera_hint,
            onResult = { imageProxy: ImageProxy ->
                eHealthIdUiDeps.imageProcessing.defaultQrCodeScannerCallback(imageProxy) { result ->
                    // Only a non-empty scan result completes the screen
                    if (result.isNotEmpty()) setScreenResult(result)
                }
            },
            hasPermission = LocalIsScreenInFocus.current,
            bottomContent = {
                CameraBottomContent(
                    showLoader = false,
                    buttonLabel = stringResource(EHealthIdStringId.s_idp_four_field_data_qr_code_add_data_manually_cta),
                    onButtonClick = {
                        setScreenFailure(BackNavigationException())
                    }
                )
            }
        )
    }
}

@Preview
@Composable
fun FourFieldsRegistrationQrCameraScreen_Preview() {
    HuiPreviewTheme(true) {
        FourFieldsRegistrationQrCameraScreen().Content()
    }
}
