/*
 * Shows the authentication-method picker and returns the payload of the confirmed option as the
 * screen result. Content gets a SelectAuthOptionViewModel in one of two ways: in test mode it is
 * built directly on an in-memory store, otherwise through a WrapperViewModel of the current
 * ViewModelStoreOwner. Either way it watches the selection flow held in the navigation arguments.
 * The option list is split into running and new options and passed, with the texts and callbacks,
 * to SelectAuthMethodComponent. Each pick is written back into the shared flow, and that flow
 * drives the enabled state of the confirm button.
 */
package com.ibm.health.ehealthid.ui.selectauth

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.createSavedStateHandle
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
import com.ibm.health.ehealthid.ui.AuthOptionId
import com.ibm.health.ehealthid.ui.IdentType
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.utils.localTestMode
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.viewmodel.ObserveLoading
import com.ibm.health.ui.viewmodel.ViewModelScopeContextElement
import com.ibm.health.ui.viewmodel.buildOnViewModel
import java.io.Serializable
import kotlin.reflect.KClass
import kotlinx.coroutines.plus

/**
 * Runs [SelectAuthOptionViewModel] with [WrapperViewModel], renders the page that provided via
 * [args]. Returns [T] selected radio button input.
 */
@Immutable
class SelectAuthMethodScreen<T : Serializable>(
    private val args: SelectAuthMethodNav<T>
) : HuiScreenWithResult<T> {
    @SuppressLint("RememberReturnType")
    @Composable
    override fun Content() {
        // Both branches build the view model through this lambda, so it observes the same
        // selection flow instance that onSelectType writes to.
        val provider: BuildOnViewModelContext.() -> SelectAuthOptionViewModel<T> =
            {
                SelectAuthOptionViewModel(
                    scope,
                    args.selectedAuthOption.instance
                )
            }

        val viewModel = if (localTestMode.current) {
            // Test mode: build the view model directly on an in-memory store
            val store = remember { InMemoryStateFlowStore() }
            val scope = rememberCoroutineScope() + ContextualValRoot()
            val navigatorScope = rememberCoroutineScope()
            // remember keeps one view model across recompositions; without it, each recomposition
            // would build a fresh view model and store.
            remember {
                BuildOnViewModelContext(
                    scope + ViewModelScopeContextElement(ComposeNavigator(navigatorScope, store), store),
                    store
                ).provider()
            }
        } else {
            val navigator = LocalNavigator.current
            val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            // The factory creates a WrapperViewModel whose store is backed by the owner's
            // SavedStateHandle.
            val factory = InitializerViewModelFactoryBuilder().apply {
                addInitializer(WrapperViewModel::class) {
                    WrapperViewModel(SavedStateHandleStore(createSavedStateHandle()))
                }
            }.build()
            viewModel(WrapperViewModel::class.java, owner, null, factory).buildOnViewModel(
                SelectAuthOptionViewModel::class as KClass<SelectAuthOptionViewModel<T>>,
                navigator,
                { it as? SelectAuthOptionViewModel<T> },
            ) { provider() }.also {
                it.ObserveLoading()
                // errorEvents is this screen cast to ErrorEvents and is remembered per view model.
                // The effect is keyed on it and on the notifier, so event handling restarts only
                // when either one changes.
                val errorEvents = remember(it) { this as ErrorEvents }
                val eventNotifier = it.eventNotifier
                LaunchedEffect(errorEvents, eventNotifier) {
                    it.eventNotifier.handleEvents(errorEvents)
                }
            }
        }

        val selectedAuthOption = viewModel.selectedAuthOption.collectAsState()
        val isConfirmEnabled = viewModel.isValid.collectAsState()
        val authOptions = args.authOptions.instance.collectAsState().value
            .filter { it.id != AuthOptionId.AlviId }

        // The first list holds the options whose item is IdentType.Running; for example, [Running
        // A, B, Running C] gives ([A, C], [B]). The first list is passed as runningOptions and the
        // second as newOptions.
        val (ownerList, partnerList) =
            authOptions.partition { it.item is IdentType.Running }

        // Help text exists only when a link is configured. The link string is substituted as the
        // single format value into the text resource.
        val helpText = args.helpText?.let {
            stringResource(it.textId).toAnnotatedString(values = arrayOf<Any>(stringResource(it.linkId)))
        }

        SelectAuthMethodComponent<T>(
            autoSelect = args.autoSelect,
            titleId = args.titleId,
            topTitleId = args.topTitleId,
            helpText = helpText,
            description = stringResource(args.descriptionId).toAnnotatedString(),
            newOptions = partnerList,
            runningOptions = ownerList,
            selectedType = selectedAuthOption.value,
            closeAction = { triggerCloseAction() },
            onSelectType = {
                args.selectedAuthOption.instance.value = it
                if (args.autoSelect && it != null) {
                    // With autoSelect, a pick completes the screen at once. A null pick only
                    // clears the selection and leaves the screen open.
                    setScreenResult(it.item)
                }
            },
            primaryButtonLabelId = args.buttonLabelId,
            onPrimaryAction = { setScreenResult(it.item) },
            primaryActionEnabled = isConfirmEnabled.value,
            showCloseButton = args.showCloseButton
        )
    }
}
