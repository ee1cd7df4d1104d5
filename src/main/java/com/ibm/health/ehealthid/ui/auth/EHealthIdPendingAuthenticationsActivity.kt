/*
 * Hosts the pending-authentications flow in an activity with the same lifecycle as the sign-in
 * activity: a loading screen on an empty stack in onCreate, the flow started from onResume, and
 * the outcome reported through onDone or onAbort. No data is returned, only RESULT_OK or
 * RESULT_CANCELED.
 */
package com.ibm.health.ehealthid.ui.auth

import android.app.Activity
import android.os.Bundle
import com.ensody.reactivestate.android.reactiveState
import com.ibm.health.common.navigation.android.compose.ComposeNavigator
import com.ibm.health.common.navigation.android.compose.HuiNavigationStack
import com.ibm.health.common.navigation.android.getArgs
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ui.CommonBaseActivity
import com.ibm.health.ui.compose.HuiComposeView
import com.ibm.health.ui.config.huiDeps
import com.ibm.health.ui.navigation.BaseScreenFlowEvents
import com.ibm.health.ui.navigation.ScreenFlowNavigator
import com.ibm.health.ui.navigation.ScreenFlowNavigatorOwner
import com.ibm.health.ui.navigation.attachScreenFlowNavigator

/** Runs the pending-authentications flow as one screen flow and closes once it is done. */
class EHealthIdPendingAuthenticationsActivity :
    CommonBaseActivity(), ScreenFlowNavigatorOwner, BaseScreenFlowEvents {

    override val navigator: ComposeNavigator by ComposeNavigator(this)

    override val screenFlowNavigator: ScreenFlowNavigator by attachScreenFlowNavigator()

    /**
     * Unlike the sign-in activity there is no default here: the arguments are read with getArgs,
     * and loadInitialData goes straight to the view model.
     */
    private val viewModel by reactiveState<BaseScreenFlowEvents, EHealthIdPendingAuthenticationsViewModel> {
        EHealthIdPendingAuthenticationsViewModel(
            pendingAuthenticationsFlow = eHealthIdUiDeps.pendingAuthenticationsFlow(navigator, stateFlowStore),
            screenFlowNavigator = screenFlowNavigator,
            scope = scope,
            loadInitialData = getArgs<EHealthIdPendingAuthenticationsActivityNav>().loadInitialData,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screens already on the stack are left alone. Only an empty stack gets the loading
        // screen, which shows until the flow shows its own.
        if (navigator.items.isEmpty()) {
            navigator.replace(huiDeps.loadingNavProvider.loadingNav())
        }
        setContentView(HuiComposeView { HuiNavigationStack(navigator = navigator) })
    }

    override fun onResume() {
        super.onResume()
        // The flow is launched on the first resume only.
        viewModel.startFlow
    }

    override fun onDone() {
        // The result is set inside the close block and carries no intent.
        screenFlowNavigator.close { setResult(Activity.RESULT_OK) }
    }

    override fun onAbort(error: Throwable?) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
