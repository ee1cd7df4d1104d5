/*
 * Shows an email verification code screen as a bottom sheet and returns the user's choice as a
 * VerifyEmailResult. A VerifyEmailViewModel is built from the navigation args in one of two ways:
 * in test mode it lives in an in-memory store, and otherwise it lives inside an Android
 * WrapperViewModel. Its email, otp, validity and resend count flows feed VerifyEmailComponent.
 * Each button sets a screen result: ResendCode, ChangeVerifyEmail, or Code carrying the entered
 * OTP once the form validates.
 */
package com.ibm.health.ehealthid.ui.verifyemail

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
import com.ibm.health.common.navigation.android.compose.LocalCurrentHuiScreenInfo
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.navigation.android.compose.isBottomSheet
import com.ibm.health.ehealthid.ui.email.ChangeVerifyEmail
import com.ibm.health.ehealthid.ui.email.Code
import com.ibm.health.ehealthid.ui.email.ResendCode
import com.ibm.health.ehealthid.ui.email.VerifyEmailResult
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.viewmodel.ObserveLoading
import com.ibm.health.ui.viewmodel.ViewModelScopeContextElement
import com.ibm.health.ui.viewmodel.buildOnViewModel

import kotlinx.coroutines.plus

class VerifyEmailScreen(private val args: VerifyEmailNav) :
    HuiScreenWithResult<VerifyEmailResult> {

    @Composable
    override fun Content() {
        // Keyed on this screen instance, so both branches below get the same lambda across
        // recompositions. The scope comes from the BuildOnViewModelContext receiver, not from the
        // composition.
        val provider: BuildOnViewModelContext.() -> VerifyEmailViewModel = remember(this) {
            {
                VerifyEmailViewModel(
                    scope,
                    args.email.instance,
                    args.resendsRemaining.instance,
                    args.otp.instance,
                )
            }
        }
        // Requires a current screen whose object implements ErrorEvents; otherwise the !! or the
        // cast throws while composing.
        val eventsHandler = LocalCurrentHuiScreenInfo.current!!.screen as ErrorEvents
        val model: VerifyEmailViewModel = if (LocalTestMode.current) {
            // In test mode the view model lives in memory instead of an Android ViewModel
            val store = remember { InMemoryStateFlowStore() }
            // Only the view model scope carries ContextualValRoot, while the navigator gets its
            // own plain composition scope.
            val scope = rememberCoroutineScope() + ContextualValRoot()
            val navigatorScope = rememberCoroutineScope()
            // Has no keys, so the model is built once and kept for as long as this branch stays in
            // the composition.
            remember {
                provider(
                    BuildOnViewModelContext(
                        scope + ViewModelScopeContextElement(ComposeNavigator(navigatorScope, store), store),
                        store,
                    ),
                )
            }
        } else {
            val navigator = LocalNavigator.current
            val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            // The WrapperViewModel's state store is backed by a SavedStateHandle, which lets
            // values outlive configuration changes. The initializer is remembered so recomposition
            // doesn't create a new lambda.
            val factory = InitializerViewModelFactoryBuilder().apply {
                addInitializer(
                    WrapperViewModel::class,
                    remember<CreationExtras.() -> WrapperViewModel> {
                        { WrapperViewModel(SavedStateHandleStore(createSavedStateHandle())) }
                    },
                )
            }.build()
            val wrapper = viewModel(WrapperViewModel::class.java, owner, null, factory)
            // The cast lambda returns null for any stored object that isn't a
            // VerifyEmailViewModel, and provider(this) then builds one inside the wrapper.
            val state = wrapper.buildOnViewModel(
                VerifyEmailViewModel::class,
                navigator,
                remember { { it: Any? -> it as? VerifyEmailViewModel } },
            ) { provider(this) }
            state.ObserveLoading()
            val events = remember(state) { eventsHandler }
            // Restarts only if the handler or the notifier changes, forwarding the model's events
            // to the screen while it is composed.
            LaunchedEffect(events, state.eventNotifier) {
                state.eventNotifier.handleEvents(events)
            }
            state
        }

        val isValid by model.isValid.collectAsState()
        // Resending is offered only while the count is above zero, so a count of 0 hides or
        // disables it.
        val canResend = model.resendsRemaining.collectAsState().value > 0

        isBottomSheet()

        val email by model.email.collectAsState()

        VerifyEmailComponent(
            args.titleId,
            args.textIdProvider.instance(email),
            args.inputLabelId,
            args.requestNewOtpLabelId,
            args.primaryButtonTextId,
            canResend,
            model.otp,
            args.shouldShowLegalLinks,
            args.shouldShowChangeEmailButton,
            isValid,
            onNewCodeRequestAction = { setScreenResult(ResendCode) },
            onWrongEmailAction = { setScreenResult(ChangeVerifyEmail) },
            onPrimaryAction = onVerify@{
                // Any non-null result from validate stops the action, so no Code result is sent
                // for an invalid form.
                if (model.form.validate() != null) return@onVerify

                // The result carries the raw current OTP input value.
                setScreenResult(Code(model.otp.input.value))
            })
    }
}
