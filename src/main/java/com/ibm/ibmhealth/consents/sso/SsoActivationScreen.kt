/*
 * Shows a screen where the user turns single sign-on on or off for a named service, and hands a
 * Boolean result back through its screen navigator. Content builds an SsoActivationViewModel in
 * one of two ways. In test mode the model lives in the composition's coroutine scope, with
 * in-memory state and a mock navigator. Otherwise it is attached to a WrapperViewModel from the
 * current ViewModelStoreOwner, which keeps its state in a SavedStateHandle. The model, the consent
 * text navigator and the legal links then go to SsoActivationScreenComponent, whose userEnablesSso
 * callback forwards to the model's enableSso.
 */
package com.ibm.ibmhealth.consents.sso

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ensody.reactivestate.ContextualValRoot
import com.ensody.reactivestate.InMemoryStateFlowStore
import com.ensody.reactivestate.StateFlowStore
import com.ensody.reactivestate.android.BuildOnViewModelContext
import com.ensody.reactivestate.android.SavedStateHandleStore
import com.ensody.reactivestate.android.WrapperViewModel
import com.ensody.reactivestate.handleEvents
import com.ensody.reactivestate.triggerOnInit
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.ui.navigation.BaseViewModel
import com.ibm.health.common.ui.navigation.DefaultScreenNavigator
import com.ibm.health.common.ui.navigation.ScreenInfo
import com.ibm.health.common.ui.navigation.ScreenNavigator
import com.ibm.health.common.ui.navigation.ViewModelContext
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.utils.localTestMode
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.getScreenNavigator
import com.ibm.health.ui.viewmodel.MockPlatformScreenNavigator
import com.ibm.health.ui.viewmodel.ObserveLoading
import com.ibm.health.ui.viewmodel.buildOnViewModel
import com.ibm.ibmhealth.consents.di.consentUiDeps
import com.ibm.ibmhealth.consents.navigation.ConsentTextNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus

class SsoActivationScreen(
    private val serviceName: UiString
) : HuiScreenWithResult<Boolean>{

    @Composable
    override fun Content() {
        // These lambdas are wrapped in remember so the same instances survive recomposition, and
        // callers keyed on them are not rebuilt on every pass.
        val provider: ViewModelContext<Boolean>.() -> SsoActivationViewModel = remember {
            { SsoActivationViewModel(this) }
        }
        val provideContext: (CoroutineScope, StateFlowStore, ScreenNavigator<Boolean>) -> ViewModelContext<Boolean> =
            remember {
                { scope, stateFlowStore, screenNavigator ->
                    ViewModelContext(scope, stateFlowStore, screenNavigator)
                }
            }

        val model = if (localTestMode.current) {
            // Test mode: composition scope, in-memory state and a mock navigator
            val scope = rememberCoroutineScope()
            // Keyed on scope, so a new model is built only when the composition's scope changes.
            // ContextualValRoot is added to that scope before the model receives it.
            remember(scope) { provider(
                provideContext(
                    scope + ContextualValRoot(),
                    InMemoryStateFlowStore(),
                    DefaultScreenNavigator(ScreenInfo(), MockPlatformScreenNavigator()),
                )
            ) }
        } else {
            val navigator = LocalNavigator.current
            val screenNavigator = getScreenNavigator<Boolean>()
            // Throws an IllegalStateException when the composition provides no owner, because the
            // wrapper model needs a store that outlives recomposition.
            val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            // The factory creates a WrapperViewModel whose state store wraps a SavedStateHandle
            // built from the creation extras, so saved state can be restored after the process is
            // recreated.
            val factory = InitializerViewModelFactoryBuilder().run {
                val initializer: CreationExtras.() -> WrapperViewModel = remember {
                    { WrapperViewModel(SavedStateHandleStore(createSavedStateHandle())) }
                }
                addInitializer(WrapperViewModel::class, initializer)
                build()
            }
            val wrapperViewModel = viewModel(WrapperViewModel::class.java, owner, factory = factory)
            // Casts whatever the wrapper holds back to the model type, giving null when the held
            // object is of another type.
            val getViewModel: (Any?) -> SsoActivationViewModel? = remember {
                { it as? SsoActivationViewModel }
            }
            // Builds the model from the wrapper's scope and state store together with this
            // screen's navigator, and calls triggerOnInit on each model it creates. The lambda is
            // keyed on screenNavigator, so it is rebuilt when the navigator changes.
            val createViewModel: (BuildOnViewModelContext) -> SsoActivationViewModel = remember(screenNavigator) {
                { context ->
                    provider(provideContext(context.scope, context.stateFlowStore, screenNavigator)).also {
                        it.triggerOnInit()
                    }
                }
            }
            val baseModel = wrapperViewModel.buildOnViewModel(
                SsoActivationViewModel::class,
                navigator,
                getViewModel,
                createViewModel,
            )
            baseModel.ObserveLoading()
            // Handles the model's events with this screen as the receiver. The effect restarts
            // whenever the screen or the notifier changes.
            LaunchedEffect(this@SsoActivationScreen, baseModel.eventNotifier) {
                baseModel.eventNotifier.handleEvents(this@SsoActivationScreen)
            }
            // Calls onInit with the model once for each distinct combination of screen, model and
            // context.
            LaunchedEffect(this@SsoActivationScreen, baseModel, baseModel.context) {
                baseModel.context.onInit(baseModel)
            }
            baseModel
        } as SsoActivationViewModel

        val navigator = LocalNavigator.current
        // In test mode no navigator is passed on, so consentNavigator is also null and the
        // component receives no navigation.
        val activeNavigator = if (localTestMode.current) null else navigator

        val consentNavigator: ConsentTextNavigator? = activeNavigator?.let {
            consentUiDeps.consentTextNavigator(it)
        }

        val legalItems = consentUiDeps.consentUiLegalLinks()

        // Keyed on model, so the callback is rebuilt when the model changes and always reaches the
        // current one.
        val onSsoActivationChanged: (Boolean) -> Unit = remember(model) {
            { enable: Boolean ->
                model.enableSso(enabled = enable)
            }
        }

        SsoActivationScreenComponent(
            string = serviceName,
            legalLinks = legalItems,
            activeNavigator,
            consentTextNavigator = consentNavigator,
            userEnablesSso = onSsoActivationChanged,
        )
    }

}
