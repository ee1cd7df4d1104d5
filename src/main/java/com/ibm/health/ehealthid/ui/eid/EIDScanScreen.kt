/*
 * Shows the eID scanning bottom sheet, with its status and progress taken from the smart-card
 * state that EIDScanNav passes in. Content first gets an EgkScanViewModel, either built inside the
 * composition in test mode or attached to a WrapperViewModel in the ViewModelStoreOwner otherwise.
 * It then reports a Unit screen result once per model, using the model's resultSet flag to avoid
 * repeating it on later compositions. Finally it collects status and progress as lifecycle-aware
 * state, resolves the texts and optional animations, and hands everything to ScanBottomSheet.
 */
package com.ibm.health.ehealthid.ui.eid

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
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.InMemoryStateFlowStore
import com.ensody.reactivestate.StateFlowStore
import com.ensody.reactivestate.android.BuildOnViewModelContext
import com.ensody.reactivestate.android.SavedStateHandleStore
import com.ensody.reactivestate.android.WrapperViewModel
import com.ensody.reactivestate.handleEvents
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.navigation.android.compose.ComposeNavigator
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.component.text.LinkStringId
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.smartcard.EgkScanViewModel
import com.ibm.health.ui.smartcard.ScanBottomSheet
import com.ibm.health.ui.viewmodel.buildOnViewModel
import com.ibm.health.ui.viewmodel.ObserveLoading
import com.ibm.health.ui.viewmodel.ViewModelScopeContextElement
import com.ibm.ibmhealth_smartcard.R
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_info_card_remove_phone_case
import uistrings.com.ibm.health.ehealthid.card_eid_more_information_for_eid_registration_link
import uistrings.com.ibm.health.ehealthid.card_eid_scan_eid_and_finish_identification
import uistrings.com.ibm.health.ehealthid.card_eid_scan_eid_and_finish_identification_text_android
import uistrings.com.ibm.health.ehealthid.card_eid_scan_is_in_progress_android
import uistrings.com.ibm.health.ehealthid.card_eid_scan_is_in_progress_text_android
import uistrings.com.ibm.health.ehealthid.card_eid_scan_positioning_warning_text_android
import uistrings.com.ibm.health.ehealthid.s_idp_url_eid_more_info
import kotlinx.coroutines.plus

/**
 * The screen also serves as the ErrorEvents receiver for the view model's events in the non-test
 * branch.
 */
class EIDScanScreen(private val args: EIDScanNav) : HuiScreenWithResult<Unit> {

    @Composable
    override fun Content() {
        // This builder is shared by both branches; scope comes from whichever
        // BuildOnViewModelContext runs it, so the model's coroutines follow that context's
        // lifetime.
        val provider: BuildOnViewModelContext.() -> EgkScanViewModel = {
            EgkScanViewModel(scope)
        }

        // Only the non-test branch keeps the model in a ViewModelStore, where it survives
        // configuration changes and stores state through a SavedStateHandle.
        val model: EgkScanViewModel = if (LocalTestMode.current) {
            // In test mode the view model lives in the composition with an in-memory store
            val store: StateFlowStore = remember { InMemoryStateFlowStore() }
            // ContextualValRoot is added to a remembered scope that is cancelled when this branch
            // leaves the composition.
            val scope = rememberCoroutineScope() + ContextualValRoot()
            val navigatorScope = rememberCoroutineScope()
            // A second remembered scope backs a ComposeNavigator that shares the same in-memory
            // store, and both reach the model through ViewModelScopeContextElement.
            val viewModelScope = scope + ViewModelScopeContextElement(ComposeNavigator(navigatorScope, store), store)
            // remember without keys builds the model once, so recompositions reuse it together
            // with its resultSet flag.
            remember { BuildOnViewModelContext(viewModelScope, store).provider() }
        } else {
            val navigator = LocalNavigator.current
            // Throws IllegalStateException with this message when no owner is provided, because
            // the model has to be held by a ViewModelStore.
            val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            // The factory creates a WrapperViewModel whose store is backed by the SavedStateHandle
            // that createSavedStateHandle takes from the creation extras.
            val factory = InitializerViewModelFactoryBuilder().apply {
                addInitializer(WrapperViewModel::class) {
                    WrapperViewModel(SavedStateHandleStore(createSavedStateHandle()))
                }
            }.build()
            // viewModel returns the WrapperViewModel the owner already holds, if there is one, so
            // the factory runs only on first creation.
            val wrapper = viewModel<WrapperViewModel>(viewModelStoreOwner = owner, factory = factory)
            // buildOnViewModel is given the model class, the navigator, a safe cast to
            // EgkScanViewModel and provider as the builder.
            val state = wrapper.buildOnViewModel(EgkScanViewModel::class, navigator, { it as? EgkScanViewModel }) {
                provider()
            }
            // ObserveLoading and the event handling below run only outside test mode.
            state.ObserveLoading()
            // remember keyed on state yields a new value only when the model instance changes.
            val errorEvents: ErrorEvents = remember(state) { this@EIDScanScreen }
            // Events from eventNotifier are collected while this effect stays in the composition,
            // and collection restarts if the handler or the notifier changes.
            LaunchedEffect(errorEvents, state.eventNotifier) {
                state.eventNotifier.handleEvents(errorEvents)
            }
            state
        }

        // resultSet lives on the model, so the Unit result is set once per model instance; in the
        // non-test branch that also holds across configuration changes.
        if (!model.resultSet) {
            // The effect is keyed on model and sets the flag after setScreenResult, so the outer
            // check stops it from being started again.
            LaunchedEffect(model) {
                setScreenResult(Unit)
                model.resultSet = true
            }
        }

        // Status and progress come from args.state.instance, not from the model, and collection
        // pauses while the lifecycle is below STARTED.
        val status by args.state.instance.status.collectAsStateWithLifecycle()
        val progress by args.state.instance.progress.collectAsStateWithLifecycle()

        val inProgressTitle = stringResource(EHealthIdStringId.card_eid_scan_is_in_progress_android)
        val inProgressText = stringResource(EHealthIdStringId.card_eid_scan_is_in_progress_text_android)
        val finishTitle = stringResource(EHealthIdStringId.card_eid_scan_eid_and_finish_identification)
        val finishText = stringResource(EHealthIdStringId.card_eid_scan_eid_and_finish_identification_text_android)
        val removeCardText = stringResource(EHealthIdStringId.card_eid_info_card_remove_phone_case)
        // The footer joins two ids: the string for linkId is inserted as the format value into the
        // string for textId to build an annotated string.
        val footerLink = LinkStringId(
            EHealthIdStringId.card_eid_more_information_for_eid_registration_link,
            EHealthIdStringId.s_idp_url_eid_more_info,
        )
        val footerContent = stringResource(footerLink.textId)
            .toAnnotatedString(values = arrayOf<Any>(stringResource(footerLink.linkId)))
        val positioningWarning = stringResource(EHealthIdStringId.card_eid_scan_positioning_warning_text_android)

        // The close button calls triggerCloseAction.
        val onBack: () -> Unit = { triggerCloseAction() }

        // Both animations are switched together; when shouldShowAnimation is false, null is passed
        // for intro and loop.
        val bottomSheetIntroAnimation = if (args.shouldShowAnimation) R.raw.eid_scan_intro else null
        val bottomSheetLoopAnimation = if (args.shouldShowAnimation) R.raw.eid_scan_loop else null

        // progress is converted with toFloat and passed as a percentage; the sheet's own content
        // slot is left empty.
        ScanBottomSheet(
            smartCardStatus = status,
            progressInPercentage = progress.toFloat(),
            inProgressTitle = inProgressTitle,
            inProgressText = inProgressText,
            waitingTitle = finishTitle,
            waitingText = finishText,
            waitingInfoText = removeCardText,
            moreInfo = footerContent,
            warningText = positioningWarning,
            closeAction = onBack,
            content = {},
            introAnimationRes = bottomSheetIntroAnimation,
            loopAnimationRes = bottomSheetLoopAnimation
        )
    }
}
