/*
 * Shows an info card asking the user to resume pending step-ups whenever the view model reports
 * any running. ResumeStepUpView gets a ResumeStepUpViewModel through a WrapperViewModel held by
 * the current ViewModelStoreOwner. It sends the view model's events to the current screen,
 * collects runningStepUps, and passes the derived text and a stepUp click action to the stateless
 * ResumeStepUpComponent. In test mode it skips all of this and renders the component with fixed
 * text and a no-op click.
 */
package com.ibm.health.ehealthid.ui.stepup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.ibm.health.common.navigation.android.compose.LocalCurrentHuiScreenInfo
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ehealthid.ui.viewmodels.ResumeStepUpViewModel
import com.ibm.health.ehealthid.ui.viewmodels.getResumeStepUpTextId
import com.ibm.health.ui.compose.component.button.HuiLinkButton
import com.ibm.health.ui.compose.component.card.HuiInfoCard
import com.ibm.health.ui.compose.component.card.HuiInfoCardType
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.links.LinkType
import com.ibm.health.ui.navigation.findScreenFlowNavigator
import com.ibm.health.ui.viewmodel.ObserveLoading
import com.ibm.health.ui.viewmodel.ViewModelScopeContextElement
import com.ibm.health.ui.viewmodel.buildOnViewModel

import kotlinx.coroutines.plus

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_request_ask_user_for_arrival_text
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_request_ask_user_for_arrival_title

@Composable
fun ResumeStepUpView(modifier: Modifier = Modifier) {
    // In test mode no navigator, view model or owner is touched, so the card renders with only the
    // title text and a click that does nothing.
    if (LocalTestMode.current) {
        return ResumeStepUpComponent(
            textId = EHealthIdStringId.s_idp_tan_letter_request_ask_user_for_arrival_title,
            onClick = {},
        )
    }

    val flowNavigator = findScreenFlowNavigator()
    // Keyed on flowNavigator, so the builder lambda is only recreated when the navigator changes.
    // It hands the context's scope and state-flow store to the eHealthIdUiDeps factory.
    val buildVm = remember(flowNavigator) {
        { context: BuildOnViewModelContext ->
            eHealthIdUiDeps.resumeStepUpViewModel(context.scope, flowNavigator, context.stateFlowStore)
        }
    }
    // Throws if no screen info is provided, or if the screen does not implement ErrorEvents; the
    // screen is the receiver of the view model's events below.
    val screen = LocalCurrentHuiScreenInfo.current!!.screen as ErrorEvents

    val vm: ResumeStepUpViewModel = if (LocalTestMode.current) {
        // Without a ViewModelStoreOwner the view model lives on composition scopes and an in-memory store
        val store = InMemoryStateFlowStore()
        val scope = rememberCoroutineScope() + ContextualValRoot()
        val navigatorScope = rememberCoroutineScope()
        buildVm(
            BuildOnViewModelContext(
                scope + ViewModelScopeContextElement(ComposeNavigator(navigatorScope, store), store),
                store,
            ),
        )
    } else {
        val navigator = LocalNavigator.current
        // Fails with an IllegalStateException and this message when composed outside any
        // ViewModelStoreOwner.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The only initializer creates the WrapperViewModel over a store built from the owner's
        // SavedStateHandle.
        val factory = InitializerViewModelFactoryBuilder().apply {
            addInitializer(WrapperViewModel::class) {
                WrapperViewModel(SavedStateHandleStore(createSavedStateHandle()))
            }
        }.build()
        // Returns the wrapper already in the owner's store if there is one, so recomposition and
        // configuration changes reuse it; the factory runs only on first creation.
        val wrapper = viewModel(WrapperViewModel::class.java, owner, null, factory)
        // The cast lambda yields null for any other type instead of throwing. The builder block is
        // invoked with a BuildOnViewModelContext receiver, which is passed straight to buildVm.
        val viewModel = wrapper.buildOnViewModel(
            ResumeStepUpViewModel::class,
            navigator,
            { it as? ResumeStepUpViewModel },
        ) {
            buildVm(this)
        }
        viewModel.ObserveLoading()
        val events = remember(viewModel) { screen }
        // Restarts collection when the view model or its notifier changes, and stops it when the
        // view leaves composition.
        LaunchedEffect(events, viewModel.eventNotifier) {
            viewModel.eventNotifier.handleEvents(events)
        }
        viewModel
    }

    // Each new value of the flow triggers recomposition of this view.
    val runningStepUps by vm.runningStepUps.collectAsState()

    // With no running step-ups nothing is emitted, so the view takes up no space.
    if (runningStepUps.isNotEmpty()) {
        val stepUpText = runningStepUps.getResumeStepUpTextId()

        // Remembered per view model so each recomposition passes the same lambda instance to the
        // component.
        val action = remember(vm) {
            {
                vm.stepUp()
            }
        }

        ResumeStepUpComponent(
            modifier = modifier,
            textId = stepUpText,
            onClick = action,
        )
    }
}

/**
 * Stateless card: textId sets the heading, while the link button text is always the same string.
 * onClick is forwarded to the button unchanged.
 */
@Composable
fun ResumeStepUpComponent(
    modifier: Modifier = Modifier,
    textId: UiString,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HuiInfoCard(
            type = HuiInfoCardType.Info,
        ) {
            Column {
                HuiText(
                    text = stringResource(textId),
                    style = HuiTheme.typography.h7,
                )
                // The test tag lets UI tests find this button.
                HuiLinkButton.Custom(
                    modifier = Modifier.huiTestTag("ResumeStepUp"),
                    text = stringResource(
                        EHealthIdStringId.s_idp_tan_letter_request_ask_user_for_arrival_text,
                    ),
                    onClick = onClick,
                    linkType = LinkType.LinkApp,
                )
            }
        }
    }
}

/**
 * Renders the component in the preview theme with the title string and a no-op click, so no view
 * model is needed.
 */
@Composable
fun ResumeStepUpView_Preview() {
    HuiPreviewTheme(false) {
        ResumeStepUpComponent(
            textId = EHealthIdStringId.s_idp_tan_letter_request_ask_user_for_arrival_title,
            onClick = {},
        )
    }
}
