/*
 * Shows an editable device-name field, seeded with the current display name, and reports the
 * entered text as the screen result on save or cancel. Content builds a SingleInputViewModel, held
 * in memory in test mode and otherwise through a WrapperViewModel owned by the
 * ViewModelStoreOwner. It then links the stored error state, the validity flow and two result
 * callbacks to ChangeDeviceNameComponent.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ensody.reactivestate.ContextualValRoot
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.EventNotifier
import com.ensody.reactivestate.InMemoryStateFlowStore
import com.ensody.reactivestate.get
import com.ensody.reactivestate.handleEvents
import com.ensody.reactivestate.android.BuildOnViewModelContext
import com.ensody.reactivestate.android.SavedStateHandleStore
import com.ensody.reactivestate.android.WrapperViewModel
import com.ibm.health.common.navigation.android.compose.ComposeNavigator
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.InputValidator
import com.ibm.health.common.ui.viewmodels.SingleInputViewModel
import com.ibm.health.ehealthid.ui.devicemanagement.ChangeNameResult
import com.ibm.health.ui.compose.component.input.WithErrorReset
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.viewmodel.ObserveLoading
import com.ibm.health.ui.viewmodel.ViewModelScopeContextElement
import com.ibm.health.ui.viewmodel.buildOnViewModel

import kotlinx.coroutines.plus

class ChangeDeviceNameScreen(private val args: ChangeDeviceNameNav) :
    HuiScreenWithResult<ChangeNameResult> {
    @Composable
    override fun Content() {
        // Remembered per screen instance so both branches build the model from one lambda; the
        // validator lambda returns null for every input.
        val provider: BuildOnViewModelContext.() -> SingleInputViewModel<ErrorEvents> = remember(this) {
            {
                SingleInputViewModel(
                    scope,
                    InputState(InputValidator { null }, args.currentDisplayName)
                )
            }
        }

        val model: SingleInputViewModel<*> = if (LocalTestMode.current) {
            // In test mode the view model lives in memory, without a ViewModelStoreOwner
            val store = remember { InMemoryStateFlowStore() }
            // In test mode the scope carries a ContextualValRoot plus a
            // ViewModelScopeContextElement whose navigator shares the same in-memory store.
            val scope = rememberCoroutineScope() + ContextualValRoot()
            val navigatorScope = rememberCoroutineScope()
            val viewModelScope = scope + ViewModelScopeContextElement(ComposeNavigator(navigatorScope, store), store)
            // Remembered so the model is built once per composition rather than on every
            // recomposition.
            remember { provider(BuildOnViewModelContext(viewModelScope, store)) }
        } else {
            val navigator = LocalNavigator.current
            // Throws IllegalStateException with this message when no owner is in the composition.
            val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            // The factory gives the WrapperViewModel a SavedStateHandleStore, so its state is kept
            // in the owner's saved state.
            val factory = InitializerViewModelFactoryBuilder().apply {
                addInitializer(WrapperViewModel::class) {
                    WrapperViewModel(SavedStateHandleStore(createSavedStateHandle()))
                }
            }.build()
            val wrapper = viewModel<WrapperViewModel>(viewModelStoreOwner = owner, factory = factory)
            // The cast lambda returns null when an existing entry is not a SingleInputViewModel;
            // provider builds a new model in that case.
            val state = wrapper.buildOnViewModel(
                SingleInputViewModel::class,
                navigator,
                { it as? SingleInputViewModel<*> },
                { provider(this) }
            )
            state.ObserveLoading()
            // The screen itself acts as the ErrorEvents receiver for events sent by the model.
            val events = remember<ErrorEvents>(state) { this@ChangeDeviceNameScreen }
            // Restarts event handling whenever the receiver or notifier changes; the cast is
            // unchecked because the model is star-projected.
            LaunchedEffect(events, state.eventNotifier) {
                @Suppress("UNCHECKED_CAST")
                (state.eventNotifier as EventNotifier<ErrorEvents>).handleEvents(events)
            }
            state
        }

        val isValidState = model.isValid.collectAsState()
        val input = model.input

        // The first lambda clears the stored error and the second reads its message, or null when
        // no error is set.
        input.WithErrorReset(
            { args.errorState.instance.value = null },
            { get(args.errorState.instance)?.stringIdWithArgs }
        )

        val onSave: () -> Unit = remember(this, model) {
            {
                setScreenResult(ChangeNameResult.Change(model.input.input.value))
            }
        }

        val onCancel: () -> Unit = remember(this, model) {
            {
                // Cancel also returns the current, possibly edited, text rather than the original
                // name.
                setScreenResult(ChangeNameResult.Cancel(model.input.input.value))
            }
        }

        ChangeDeviceNameComponent(
            model.input,
            isValidState.value,
            onSave,
            onCancel
        )
    }
}
