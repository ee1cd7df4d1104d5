/*
 * Shows the scan-success bottom sheet described by ScanSuccessScreenNav and reports a Unit result
 * to the caller. The result comes either from the OK button or, for self-closing screens, from a
 * timer that fires after ScanFinishedDisplayDuration. The close button calls triggerCloseAction
 * and sets no result.
 */
package com.ibm.health.ui.smartcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ui.compose.utils.composeIsScreenReaderEnabled
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import kotlinx.coroutines.delay

class ScanSuccessScreen(private val args: ScanSuccessScreenNav):
    HuiScreenWithResult<Unit> {

    @Composable
    override fun Content() {
        val isScreenReaderEnabled = composeIsScreenReaderEnabled()

        // With a screen reader on, the timer is skipped so the user can dismiss the sheet. If the
        // reader turns on later, the effect leaves composition and its cancelled delay never sets
        // the result.
        if (!isScreenReaderEnabled && args.isSelfClosing) {
            LaunchedEffect(Unit) {
                delay(ScanFinishedDisplayDuration)
                setScreenResult(result = Unit)
            }
        }

        ScanSuccessBottomSheet(
            okButtonText = stringResource(args.okButtonText),
            title = stringResource(args.title),
            description = args.description?.run { stringResource(this) },
            isSelfClosing = args.isSelfClosing,
            onOkClick = {
                setScreenResult(result = Unit)
            },
            onCloseClick = {
                triggerCloseAction()
            },
            iconRes = args.iconRes,
        )
    }
}
