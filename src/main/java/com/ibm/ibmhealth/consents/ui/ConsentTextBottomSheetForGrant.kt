package com.ibm.ibmhealth.consents.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ensody.reactivestate.ContextualValRoot
import com.ensody.reactivestate.InMemoryStateFlowStore
import com.ensody.reactivestate.StateFlowStore
import com.ensody.reactivestate.android.SavedStateHandleStore
import com.ensody.reactivestate.android.WrapperViewModel
import com.ensody.reactivestate.handleEvents
import com.ensody.reactivestate.triggerOnInit
import com.ibm.health.common.consent.ConsentGrantViewModel
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.ui.navigation.BaseViewModel
import com.ibm.health.common.ui.navigation.DefaultScreenNavigator
import com.ibm.health.common.ui.navigation.ScreenInfo
import com.ibm.health.common.ui.navigation.ScreenNavigator
import com.ibm.health.common.ui.navigation.ViewModelContext
import com.ibm.health.ui.compose.component.bottomsheet.confirmationDialogOptions
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.getScreenNavigator
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.viewmodel.MockPlatformScreenNavigator
import com.ibm.health.ui.viewmodel.ObserveLoading
import com.ibm.health.ui.viewmodel.buildOnViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus

/**
 * Bottom sheet showing consent text for a grant; its Boolean screen result is false when cancelled
 * and true when closed. The confirmation dialog is passed only when displayConfirmDialog is set.
 */
class ConsentTextBottomSheetForGrant(
    private val consentType: ConsentType,
    private val legalLinks: List<LegalLinkItem>,
    private val isSkipEnabled: Boolean,
    private val displayConfirmDialog: Boolean,
) : HuiScreenWithResult<Boolean> {

    @Composable
    override fun Content() {
        val provider = { context: ViewModelContext<Boolean> -> ConsentGrantViewModel(context, consentType) }
        val provideContext = { scope: CoroutineScope, stateFlowStore: StateFlowStore, screenNavigator: ScreenNavigator<Boolean> ->
            ViewModelContext(scope, stateFlowStore, screenNavigator)
        }
        // Both branches build the same ConsentGrantViewModel through provider; only the real
        // branch handles events, runs onInit and calls triggerOnInit.
        val baseViewModel: BaseViewModel<Boolean> = if (LocalTestMode.current) {
            // Test mode: in-memory state and a mock navigator instead of a real ViewModelStoreOwner
            val scope = rememberCoroutineScope()
            remember(scope) { provider(
                provideContext(
                    scope + ContextualValRoot(),
                    InMemoryStateFlowStore(),
                    DefaultScreenNavigator<Boolean>(ScreenInfo(), MockPlatformScreenNavigator()),
                ),
            ) }
        } else {
            val navigator = LocalNavigator.current
            val screenNavigator = getScreenNavigator<Boolean>()
            val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            // The wrapper is created with a store backed by the owner's SavedStateHandle, so model
            // state goes through the saved state rather than living only in memory.
            val factory = InitializerViewModelFactoryBuilder().apply {
                addInitializer(WrapperViewModel::class) {
                    WrapperViewModel(SavedStateHandleStore(createSavedStateHandle()))
                }
            }.build()
            val wrapper = viewModel(WrapperViewModel::class.java, owner, null, factory)
            val model: BaseViewModel<Boolean> = wrapper.buildOnViewModel(
                ConsentGrantViewModel::class,
                navigator,
                { it as? ConsentGrantViewModel },
            ) {
                // triggerOnInit runs only inside this builder block, when the model is created
                // here, not on every recomposition.
                provider(provideContext(scope, stateFlowStore, screenNavigator)).also { it.triggerOnInit() }
            }
            model.ObserveLoading()
            // Keyed on the model's notifier, so event handling restarts when a different model is
            // returned.
            LaunchedEffect(this, model.eventNotifier) {
                model.eventNotifier.handleEvents(this@ConsentTextBottomSheetForGrant)
            }
            // Keyed on the model and its context, so onInit runs again only when either changes.
            LaunchedEffect(this, model, model.context) {
                model.context.onInit(model)
            }
            model
        }
        // The cast holds because provider always creates a ConsentGrantViewModel in both branches.
        val viewModel = baseViewModel as ConsentGrantViewModel
        val updateState by viewModel.updateState.collectAsStateWithLifecycle()
        val consentBottomSheetState by viewModel.consentData.collectAsStateWithLifecycle()
        val externalLinkNavigator = HuiTheme.integrations.externalLinkNavigator()
        // Until consent data is loaded (null), only the loading view is shown.
        consentBottomSheetState?.let { consentBottomSheet ->
            ConsentTextBottomSheetContent(
                consentText = consentBottomSheet,
                consentUpdateState = updateState,
                isSkippable = isSkipEnabled,
                legalLinks = legalLinks,
                onSkip = { setScreenResult(false) },
                onLinkClick = { url -> externalLinkNavigator.openExternalLink(url) },
                onOkButtonAction = { viewModel.onConsentConfirmed() },
                onConfirm = { setScreenResult(true) },
                confirmationDialog = if (displayConfirmDialog) confirmationDialogOptions() else null,
            )
        } ?: ConsentLoading()
    }
}
