/*
 * Shows an error as a full screen with legal links and back navigation blocked, and turns the
 * primary button press into the screen's result. Abort fails the screen with
 * ExitScreenFlowException, and Retry completes it with Unit. Closing is handed to the caller's
 * closeAction, which receives this screen instance.
 */
package com.ibm.health.ui.smartcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Retry
import com.ibm.health.common.ui.navigation.CommonErrorPresentation
import com.ibm.health.common.ui.navigation.ExitScreenFlowException
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.button.WithAllowBack
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenFailure
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.smartcard.components.ErrorFullScreenComponent

open class ErrorFullScreen(
    private val errorData: CommonErrorPresentation,
    private val okButtonTextId: UiString,
    private val imageId: Int,
    private val legalLinks: List<LegalLinkItem>,
    private val closeAction: (HuiScreenWithResult<Unit>) -> Unit,
) : HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {
        // Back is blocked, leaving the close and primary actions as the way off this screen.
        WithAllowBack(false) {
            // Both lambdas are remembered with this as the key, so recomposition keeps the same
            // callbacks while a new screen instance gets fresh ones that capture it.
            ErrorFullScreenComponent(
                okButtonText = okButtonTextId.stringResource(),
                title = errorData.title.stringResource(),
                infoText = errorData.text.stringResource(),
                imageId = imageId,
                legalLinks = legalLinks,
                closeAction = remember(this) { { closeAction(this) } },
                primaryAction = remember(this) {
                    {
                        // Abort produces a failure result and Retry a Unit success, so the caller
                        // tells them apart by which one arrives.
                        when (errorData.buttonType) {
                            Abort -> setScreenFailure(ExitScreenFlowException())
                            Retry -> setScreenResult(Unit)
                        }
                    }
                },
            )
        }
    }
}
