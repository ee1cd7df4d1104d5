/*
 * Shows a bottom sheet for one hint, with a checkbox to deactivate it, and reports a Boolean
 * result to the screen that opened it. A view model built from the hint id holds the checkbox
 * state and feeds it to the shared content composable.
 */
package com.ibm.health.ui.hints

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.ui.compose.common.isCompactHeight
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.viewmodel.buildReactiveState

class HuiDeactivatableHintBottomSheet(private val args: HuiDeactivatableHintBottomSheetNav) :
    HuiScreenWithResult<Boolean> {

    @Composable
    override fun Content() {

        // The view model is tied to args.options.hintId and runs in the scope that
        // buildReactiveState supplies.
        val state = buildReactiveState<HuiDeactivatableHintViewModel> {
            HuiDeactivatableHintViewModel(scope, args.options.hintId)
        }

        val hintDeactivated by state.hintDeactivated.collectAsState()
        val navigator = LocalNavigator.current

        HuiDeactivatableHintBottomSheet_Content(
            options = args.options,
            checkBoxChecked = hintDeactivated,
            onCheckBoxChanged = remember(state) { state::onCheckBoxChanged },
            okAction = remember(state, this) {
                {
                    // The checkbox choice reaches the view model before the caller receives true.
                    state.submitCheckBoxState()
                    setScreenResult(true)
                }
            },
            closeAction = remember(navigator) { { navigator.popBottomSheets() } },
            backAction = remember(this) { { setScreenResult(false) } },
            isLandscape = isCompactHeight(),
        )
    }
}
