/*
 * Shows an error as a bottom sheet with back navigation blocked, and turns the primary button
 * press into the screen's result. The error's button type picks the outcome: Abort fails the
 * screen with ExitScreenFlowException, and Retry completes it with Unit. The close action is
 * separate and calls triggerCloseAction instead of setting a result here.
 */
package com.ibm.health.ui.smartcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Retry
import com.ibm.health.common.ui.navigation.CommonErrorPresentation
import com.ibm.health.common.ui.navigation.ExitScreenFlowException
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.button.WithAllowBack
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenFailure
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.smartcard.components.ErrorBottomSheetComponent

open class ErrorBottomSheetScreen(
    val errorData: CommonErrorPresentation,
    val okButtonTextId: UiString,
    val imageId: Int,
    private val contentFooter: (@Composable () -> Unit)? = null,
) : HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {
        // Back is blocked, so the sheet is left only through its close or primary actions.
        WithAllowBack(false) {
            // Both callbacks are wrapped in remember so recomposition reuses the same lambdas; the
            // primary one is keyed on this screen instance.
            ErrorBottomSheetComponent(
                okButtonText = okButtonTextId.stringResource(),
                title = errorData.title.stringResource(),
                infoText = errorData.text.stringResource(),
                imageId = imageId,
                sheetContent = contentFooter,
                closeAction = remember { { triggerCloseAction() } },
                primaryAction = remember(this) {
                    {
                        // A failure and a success are the two results the caller can get from this
                        // button, depending only on errorData.buttonType.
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
