/*
 * Hosts the sign-in flow in an activity: it reads its navigation arguments, builds
 * EHealthIdAuthViewModel with the deeplink and PAR flows, and reports the outcome through the
 * activity result. onCreate puts a loading screen on an empty stack and sets up the Compose
 * navigation stack. onResume then starts the flow, which pushes its own screens. The view model
 * signals the end through onDone or onAbort.
 */
package com.ibm.health.ehealthid.ui.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ensody.reactivestate.android.reactiveState
import com.ibm.health.common.navigation.android.compose.ComposeNavigator
import com.ibm.health.common.navigation.android.compose.HuiNavigationStack
import com.ibm.health.common.navigation.android.getOptionalArgs
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.ehealthid.eHealthIdDeps
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ehealthidpar.eHealthIdParDeps
import com.ibm.health.ui.CommonBaseActivity
import com.ibm.health.ui.compose.HuiComposeView
import com.ibm.health.ui.config.huiDeps
import com.ibm.health.ui.navigation.BaseScreenFlowEvents
import com.ibm.health.ui.navigation.ScreenFlowNavigator
import com.ibm.health.ui.navigation.ScreenFlowNavigatorOwner
import com.ibm.health.ui.navigation.attachScreenFlowNavigator
import kotlinx.serialization.encodeToString

/**
 * Runs the login (or, for [EHealthIdAuthActivityNav.Deeplink], the deeplink auth flow) as one screen
 * flow and closes with RESULT_OK once it is done. Without navigation arguments it runs a closable
 * login.
 */
class EHealthIdAuthActivity : CommonBaseActivity(), ScreenFlowNavigatorOwner, BaseScreenFlowEvents {

    override val navigator: ComposeNavigator by ComposeNavigator(this)

    override val screenFlowNavigator: ScreenFlowNavigator by attachScreenFlowNavigator()

    private val args: EHealthIdAuthActivityNav by lazy {
        intent.getOptionalArgs<EHealthIdAuthActivityNav>() ?: EHealthIdAuthActivityNav.Login(isClosable = true)
    }

    /**
     * Fields are taken from args by safe casts: parProvider comes only from a Deeplink, and
     * isClosable and acrValues only from a Login. A Deeplink therefore gets isClosable false and
     * no acrValues.
     */
    private val viewModel by reactiveState<BaseScreenFlowEvents, EHealthIdAuthViewModel> {
        val args = args
        EHealthIdAuthViewModel(
            deeplinkAuthFlow = eHealthIdUiDeps.deeplinkAuthFlow(navigator, stateFlowStore),
            parAuthFlow = eHealthIdUiDeps.parAuthFlow(navigator, stateFlowStore),
            screenFlowNavigator = screenFlowNavigator,
            parProvider = (args as? EHealthIdAuthActivityNav.Deeplink)?.parProvider?.instance,
            isClosable = (args as? EHealthIdAuthActivityNav.Login)?.isClosable ?: false,
            acrValues = (args as? EHealthIdAuthActivityNav.Login)?.acrValues,
            acrLevelManager = eHealthIdDeps.acrLevelManager,
            scope = scope,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only an empty stack gets the loading screen, so screens already in the navigator are
        // kept and something is shown before the flow pushes its first screen.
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
        screenFlowNavigator.close {
            // A deeplink hands back its redirect URI, a login the stored session token (as JSON).
            val data = when (val result = viewModel.getResult()) {
                is EHealthIdAuthResult.RedirectUri -> Intent().setData(Uri.parse(result.uri))
                else -> eHealthIdParDeps.sessionDelegate.sessionToken?.let {
                    Intent().putExtra("sessionToken", defaultJson.encodeToString(it))
                }
            }
            // This runs inside the close block. If the result is not a redirect URI and no session
            // token is stored, data is null and the caller gets RESULT_OK without an intent.
            setResult(Activity.RESULT_OK, data)
        }
    }

    /**
     * An abort does not go through screenFlowNavigator.close, and the error is not passed on, so
     * the caller only sees RESULT_CANCELED without data.
     */
    override fun onAbort(error: Throwable?) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
