/*
 * Shows a bottom sheet where the user enters a TAN and reports the user's choice back as a
 * SubmitTanResult. Content first obtains a TanStepUpViewModel, then collects its isValid and
 * codeScanned flows. The texts shown are chosen by the TAN type of args.runningIdent. Each button
 * callback ends in setScreenResult or triggerCloseAction, and submitting only succeeds after the
 * view model's form validates.
 */
package com.ibm.health.ehealthid.ui.tan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ensody.reactivestate.ContextualValRoot
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.InMemoryStateFlowStore
import com.ensody.reactivestate.android.BuildOnViewModelContext
import com.ensody.reactivestate.android.SavedStateHandleStore
import com.ensody.reactivestate.android.WrapperViewModel
import com.ensody.reactivestate.handleEvents
import com.ibm.health.common.navigation.android.compose.ComposeNavigator
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.core.TanType
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ehealthid.ui.tan.keyboardtype.toAndroidKeyboardType
import com.ibm.health.ehealthid.ui.tanstepup.SubmitTanResult
import com.ibm.health.ehealthid.ui.tanstepup.getTanValidityInfo
import com.ibm.health.ehealthid.ui.viewmodels.TanStepUpViewModel
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.viewmodel.ObserveLoading
import com.ibm.health.ui.viewmodel.ViewModelScopeContextElement
import com.ibm.health.ui.viewmodel.buildOnViewModel
import kotlinx.coroutines.plus
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_tan_enter_tan_input_title
import uistrings.com.ibm.health.ehealthid.s_idp_tan_enter_tan_reference_number
import uistrings.com.ibm.health.ehealthid.s_idp_tan_enter_tan_resend_tan
import uistrings.com.ibm.health.ehealthid.s_idp_tan_enter_tan_text
import uistrings.com.ibm.health.ehealthid.s_idp_tan_enter_tan_title
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_enter_tan_input_title
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_enter_tan_reference_number
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_enter_tan_text
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_enter_tan_title
import uistrings.com.ibm.health.ehealthid.s_idp_tan_sms_enter_tan_input_title
import uistrings.com.ibm.health.ehealthid.s_idp_tan_sms_enter_tan_reference_number
import uistrings.com.ibm.health.ehealthid.s_idp_tan_sms_enter_tan_resend_tan
import uistrings.com.ibm.health.ehealthid.s_idp_tan_sms_enter_tan_text
import uistrings.com.ibm.health.ehealthid.s_idp_tan_sms_enter_tan_title

/**
 * TAN input screen.
 *
 * The purpose of this screen is to allow the user to enter TAN.
 */
class TanInputBottomSheet(
    private val args: TanInputBottomSheetNav
): HuiScreenWithResult<SubmitTanResult> {

    @Composable
    override fun Content() {
        // Both branches below build the view model through this one lambda, so the tan and
        // codeScanned instances from args are shared between the screen and the view model.
        val builder: BuildOnViewModelContext.() -> TanStepUpViewModel = {
            eHealthIdUiDeps
                .tanViewModel(
                    scope = scope,
                    tan = args.tan.instance,
                    codeScanned = args.codeScanned.instance
                )
        }
        // In test mode the view model is built directly with an in-memory store,
        // otherwise it lives on a WrapperViewModel of the current ViewModelStoreOwner.
        val tanViewModel: TanStepUpViewModel = if (LocalTestMode.current) {
            // remember keeps one store across recompositions, matching the view model that the
            // remember call below builds only once.
            val store = remember { InMemoryStateFlowStore() }
            // The coroutine scope from rememberCoroutineScope is cancelled when Content leaves the
            // composition, so work started in this scope ends with the screen.
            val contextScope = rememberCoroutineScope() + ContextualValRoot()
            val navigatorScope = rememberCoroutineScope()
            // The navigator gets its own composition scope but the same store as the view model
            // context.
            val viewModelScope = contextScope +
                ViewModelScopeContextElement(ComposeNavigator(navigatorScope, store), store)
            remember { BuildOnViewModelContext(viewModelScope, store).builder() }
        } else {
            val navigator = LocalNavigator.current
            // Without an owner, checkNotNull throws an IllegalStateException with this message
            // instead of continuing.
            val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            val factoryBuilder = InitializerViewModelFactoryBuilder()
            // viewModel() calls this initializer only when the owner holds no WrapperViewModel
            // yet; otherwise the existing wrapper and its saved state are reused.
            val initializer: CreationExtras.() -> WrapperViewModel = remember {
                { WrapperViewModel(SavedStateHandleStore(createSavedStateHandle())) }
            }
            factoryBuilder.addInitializer(WrapperViewModel::class, initializer)
            val factory = factoryBuilder.build()
            val wrapper = viewModel(WrapperViewModel::class.java, owner, null, factory)
            // The third argument casts a stored value with as?, so a value of another type yields
            // null rather than a ClassCastException.
            val viewModel = wrapper.buildOnViewModel(
                TanStepUpViewModel::class,
                navigator,
                { it as? TanStepUpViewModel }
            ) { builder() }
            viewModel.ObserveLoading()
            // The screen itself serves as the ErrorEvents handler, re-remembered whenever the view
            // model instance changes.
            val eventsHandler: ErrorEvents = remember(viewModel) { this@TanInputBottomSheet }
            // The effect restarts when the handler or eventNotifier changes, cancelling the
            // previous collection. Events are therefore handled only while the screen is composed,
            // and only in this non-test branch.
            LaunchedEffect(eventsHandler, viewModel.eventNotifier) {
                viewModel.eventNotifier.handleEvents(eventsHandler)
            }
            viewModel
        }
        // isValid becomes sendEnabled, and codeScanned is passed through to the input component.
        val isValid by tanViewModel.isValid.collectAsState()
        val codeScanned by tanViewModel.codeScanned.collectAsState()

        // Because this when is an expression, it must be exhaustive, so null plus Letter and SMS
        // cover every case; null selects the generic strings.
        val enterTanTitleRes = when (args.runningIdent.type) {
            null -> EHealthIdStringId.s_idp_tan_enter_tan_title
            TanType.Letter -> EHealthIdStringId.s_idp_tan_letter_enter_tan_title
            TanType.SMS -> EHealthIdStringId.s_idp_tan_sms_enter_tan_title
        }
        val enterTanText = when (args.runningIdent.type) {
            null -> EHealthIdStringId.s_idp_tan_enter_tan_text
            TanType.Letter -> EHealthIdStringId.s_idp_tan_letter_enter_tan_text
            TanType.SMS -> EHealthIdStringId.s_idp_tan_sms_enter_tan_text
        }

        // Each reference-number string takes displayId as its argument, so the same identifier
        // appears whatever the TAN type.
        val referenceNumber = when (args.runningIdent.type) {
            null -> EHealthIdStringId.s_idp_tan_enter_tan_reference_number(args.runningIdent.displayId)
            TanType.Letter -> EHealthIdStringId.s_idp_tan_letter_enter_tan_reference_number(args.runningIdent.displayId)
            TanType.SMS -> EHealthIdStringId.s_idp_tan_sms_enter_tan_reference_number(args.runningIdent.displayId)
        }

        // Letter reuses the generic resend text, and only SMS has its own.
        val resendTan = when (args.runningIdent.type) {
            null -> EHealthIdStringId.s_idp_tan_enter_tan_resend_tan
            TanType.Letter -> EHealthIdStringId.s_idp_tan_enter_tan_resend_tan
            TanType.SMS -> EHealthIdStringId.s_idp_tan_sms_enter_tan_resend_tan
        }

        // When canScanQrCode is false, onQrCode receives null instead of a callback.
        val onScanQrCode = if (args.canScanQrCode) {
            {
                setScreenResult(SubmitTanResult.ScanQrCode)
            }
        } else {
            null
        }

        val enterTanInputTitle = when (args.runningIdent.type) {
            null -> EHealthIdStringId.s_idp_tan_enter_tan_input_title
            TanType.Letter -> EHealthIdStringId.s_idp_tan_letter_enter_tan_input_title
            TanType.SMS -> EHealthIdStringId.s_idp_tan_sms_enter_tan_input_title
        }

        val keyboardType = args.keyboardType.toAndroidKeyboardType()

        // The validity info is derived from the expiry of the running identification at each
        // composition.
        val tanValidityInfo = getTanValidityInfo(args.runningIdent.expiry)

        TanInputComponent(
            titleId = enterTanTitleRes,
            subtitleId = enterTanText,
            referenceDescriptionId = referenceNumber,
            resendTanId = resendTan,
            tanValidityInfo = tanValidityInfo,
            tan = args.tan.instance,
            codeScanned = codeScanned,
            sendEnabled = isValid,
            inputFieldLabelId = enterTanInputTitle,
            keyboardType = keyboardType,
            closeAction = {
                triggerCloseAction()
            },
            onNewTanRequst = {
                setScreenResult(SubmitTanResult.RequestNewTan)
            },
            onQrCode = onScanQrCode,
            onAlternativeIdent = {
                setScreenResult(SubmitTanResult.AlternativeIdentification)
            },
            onSend = {
                if (tanViewModel.form.validate() == null) {
                    // A null result from validate() means no error. The TAN is then read from
                    // args.tan.instance at tap time, so text typed as "123456" is returned as
                    // SubmitTan("123456"). When validation fails, no result is set.
                    setScreenResult(SubmitTanResult.SubmitTan(args.tan.instance.input.value))
                }
            }
        )

    }
}
