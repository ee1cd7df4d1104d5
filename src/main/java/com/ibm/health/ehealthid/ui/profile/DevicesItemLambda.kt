/*
 * Renders the profile's devices section. It obtains a DevicesItemViewModel, collects its device
 * list, and draws one navigation row with a divider for each device; a click launches that
 * device's navigation to the device management login. In test mode the model is built directly on
 * an in-memory store with scopes owned by Compose. Otherwise it lives in an Android ViewModel
 * through a WrapperViewModel, and its events are forwarded to the current screen.
 */
package com.ibm.health.ehealthid.ui.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ensody.reactivestate.ContextualValRoot
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.InMemoryStateFlowStore
import com.ensody.reactivestate.android.BuildOnViewModelContext
import com.ensody.reactivestate.android.WrapperViewModel
import com.ibm.health.common.navigation.android.compose.ComposeNavigator
import com.ibm.health.common.navigation.android.compose.LocalCurrentHuiScreenInfo
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.ehealthid.ui.devicemanagement.displayDateId
import com.ibm.health.ehealthid.ui.devicemanagement.displayNameId
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.list.HuiNavigationRow
import com.ibm.health.ui.compose.utils.ComposableItemParams
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.viewmodel.ViewModelScopeContextElement
import com.ibm.health.ui.viewmodel.buildOnViewModel
import com.ibm.health.ui.viewmodel.defaultCoroutineLauncher
import kotlinx.coroutines.plus

/**
 * Both branches share the provider, so the model always comes from eHealthIdUiDeps, using the
 * scope of whichever BuildOnViewModelContext is supplied.
 */
internal val DevicesItemLambda: @Composable (ComposableItemParams) -> Unit = {
    val provider: BuildOnViewModelContext.() -> EHealthIdProfileItems.DevicesItemViewModel =
        { eHealthIdUiDeps.devicesItemViewModel(scope) }
    val screen = LocalCurrentHuiScreenInfo.current!!.screen as ErrorEvents
    val model: EHealthIdProfileItems.DevicesItemViewModel =
        if (LocalTestMode.current) {
            // In test mode the view model is built directly on an in-memory store.
            val store = remember { InMemoryStateFlowStore() }
            // ContextualValRoot is added to the scope the model runs in, while the navigator gets
            // its own plain scope below.
            val scope = rememberCoroutineScope() + ContextualValRoot()
            val navigatorScope = rememberCoroutineScope()
            // An unkeyed remember builds the model once and keeps it across recompositions of this
            // item.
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
            // Fails with IllegalStateException when composed outside any ViewModelStoreOwner.
            val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            // The factory can only create WrapperViewModel, through WrapperViewModelInitializer,
            // which backs it with a saved-state store.
            val factory = InitializerViewModelFactoryBuilder().apply {
                addInitializer(WrapperViewModel::class, WrapperViewModelInitializer)
            }.build()
            // viewModel returns the owner's existing wrapper if there is one, so the built model
            // outlives recomposition; the lambda casts screen state to the model type and yields
            // null for anything else.
            viewModel(WrapperViewModel::class.java, owner, null, factory).buildOnViewModel(
                EHealthIdProfileItems.DevicesItemViewModel::class,
                navigator,
                { screenState -> screenState as? EHealthIdProfileItems.DevicesItemViewModel },
            ) { provider(this) }.apply {
                observeLoadingContent()
                // The screen is remembered per model, and the effect restarts only when it or the
                // eventNotifier changes; each collected event is invoked with the screen as its
                // ErrorEvents target.
                val events = remember(this) { screen }
                LaunchedEffect(events, eventNotifier) {
                    eventNotifier.collect { event -> event(events) }
                }
            }
        }
    val coroutineLauncher = defaultCoroutineLauncher
    val devices by model.devices.collectAsState()
    devices.forEach { device ->
        Column {
            // One row per device, so an empty device list renders nothing.
            HuiNavigationRow(
                title = stringResource(device.displayNameId),
                testTag = "DevicesItem",
                subtitle = stringResource(device.displayDateId),
                leadingContent = DevicesItemIcon,
                onClick = {
                    coroutineLauncher.launch(withLoading = null) { device.navigateToDeviceManagementLogin() }
                },
            )
            HuiDivider()
        }
    }
}
