/*
 * Shows the bottom sheet where the user types the eID PIN and returns it as a String result. A
 * SingleInputViewModel, seeded with the nav's initial PIN and a number validator set to 6, drives
 * SingleInputScreen; how that view model is built and stored depends on test mode. The input slot
 * shows PIN errors taken from the nav's smart-card state above a numeric password field. Closing
 * runs the common close action, and the secondary action fails the screen with
 * BackNavigationException.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ensody.reactivestate.EventNotifier
import com.ensody.reactivestate.ContextualValRoot
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.InMemoryStateFlowStore
import com.ensody.reactivestate.handleEvents
import com.ensody.reactivestate.android.BuildOnViewModelContext
import com.ensody.reactivestate.android.SavedStateHandleStore
import com.ensody.reactivestate.android.WrapperViewModel
import com.ibm.health.common.navigation.android.compose.ComposeNavigator
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.common.ui.viewmodels.SingleInputViewModel
import com.ibm.health.ui.compose.component.input.AccessibilityText
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.inputscreens.SingleInputScreen
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenFailure
import com.ibm.health.ui.smartcard.numberInputValidator
import com.ibm.health.ui.smartcard.utils.PinErrorHandling
import com.ibm.health.ui.viewmodel.ObserveLoading
import com.ibm.health.ui.viewmodel.ViewModelScopeContextElement
import com.ibm.health.ui.viewmodel.buildOnViewModel
import kotlinx.coroutines.plus
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.*

internal class EIDPinScreen(private val args: EIDPinScreenNav) : HuiScreenWithResult<String> {
    @Composable
    override fun Content() {
        SingleInputScreen(
            {
                // Both branches below use this one provider, so the view model is configured the
                // same way whether it lives on an in-memory store or in an Android ViewModel.
                val provider: BuildOnViewModelContext.() -> SingleInputViewModel<ErrorEvents> = {
                    SingleInputViewModel(
                        scope,
                        InputState(
                            numberInputValidator(
                                6,
                                EHealthIdStringId.card_eid_pin_input_wrong_format_error
                            ),
                            args.initialPin
                        )
                    )
                }
                if (LocalTestMode.current) {
                    // In test mode the view model is built directly on an in-memory store
                    val store = remember { InMemoryStateFlowStore() }
                    // The view model's scope gets a ContextualValRoot added, while the navigator
                    // gets its own plain scope. Both scopes belong to this composition and are
                    // cancelled when it leaves.
                    val scope = rememberCoroutineScope() + ContextualValRoot()
                    val navigatorScope = rememberCoroutineScope()
                    // With no keys, remember builds the view model once per composition and reuses
                    // it on recomposition. Nothing here keeps it beyond that composition.
                    remember {
                        // The same store goes both into the ViewModelScopeContextElement with the
                        // navigator and into the context itself.
                        BuildOnViewModelContext(
                            scope + ViewModelScopeContextElement(ComposeNavigator(navigatorScope, store), store),
                            store
                        ).provider()
                    }
                } else {
                    val navigator = LocalNavigator.current
                    // checkNotNull throws IllegalStateException with this message when no owner is
                    // in composition.
                    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    }
                    // The factory knows only WrapperViewModel and backs it with a SavedStateHandle
                    // store, so state written there can be restored after the process is
                    // recreated.
                    val factory = InitializerViewModelFactoryBuilder().apply {
                        addInitializer(WrapperViewModel::class) {
                            // createSavedStateHandle needs saved-state creation extras from the
                            // owner, as activities, fragments and navigation back-stack entries
                            // provide; without them it throws.
                            WrapperViewModel(SavedStateHandleStore(createSavedStateHandle()))
                        }
                    }.build()
                    // viewModel returns the WrapperViewModel the owner already holds under the
                    // default key for this class, so the factory runs only on first use.
                    val wrapper = viewModel(WrapperViewModel::class.java, owner, null, factory)
                    // The lambda casts a stored value to SingleInputViewModel and yields null for
                    // any other type instead of throwing.
                    val state = wrapper.buildOnViewModel(
                        SingleInputViewModel::class,
                        navigator,
                        { it as? SingleInputViewModel<*> },
                        provider
                    )
                    state.ObserveLoading()
                    // Keying on state keeps the same receiver for a given view model, so the
                    // effect below restarts only when the view model or its notifier changes.
                    val events = remember(state) { this }
                    // LaunchedEffect cancels the previous collection and starts a new one whenever
                    // either key changes, and stops when the composition leaves.
                    LaunchedEffect(events, state.eventNotifier) {
                        @Suppress("UNCHECKED_CAST")
                        (state.eventNotifier as EventNotifier<ErrorEvents>).handleEvents(events)
                    }
                    // The last expression in each branch is the lambda's result, so both branches
                    // hand the built view model to SingleInputScreen.
                    state
                }
            },
            null,
            okButtonTextId = EHealthIdStringId.card_eid_continue,
            infoTextId = EHealthIdStringId.card_eid_entering_eid_pin_text,
            titleId = EHealthIdStringId.card_eid_entering_eid_pin,
            iconResId = null,
            extraContent = {},
            closeAction = { triggerCloseAction() },
            secondaryAction = {
                setScreenFailure(BackNavigationException())
            },
            inputFieldSlot = { inputState ->
                PinErrorHandling(
                    input = inputState,
                    state = args.state.instance,
                    block = {
                        when (it) {
                            // The when must cover every PinError. InvalidPin reuses the format
                            // message, while WrongPin builds its message from the remaining
                            // attempts; for example, 2 attempts left passes 2 into
                            // card_eid_pin_input_error.
                            SmartCardState.PinError.InvalidPin -> EHealthIdStringId.card_eid_pin_input_wrong_format_error
                            is SmartCardState.PinError.WrongPin -> EHealthIdStringId.card_eid_pin_input_error(it.remainingAttempts)
                        }
                    }
                )

                HuiTextField(
                    state = inputState,
                    modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                    testTag = "pinInput",
                    label = EHealthIdStringId.card_eid_pin.stringResource(),
                    accessibilityText = AccessibilityText(EHealthIdStringId.card_eid_pin_format_hint.stringResource()),
                    keyboardOptions = huiDefaultKeyboardOptions.copy(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Done
                    ),
                    // Make sure we don't exceed 6 characters
                    filter = { it.take(6) },
                )
            }
        )
    }
}
