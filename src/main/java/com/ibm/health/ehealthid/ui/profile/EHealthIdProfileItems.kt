/*
 * Builds the rows of the eHealth ID profile screen as ComposableItem values gathered in one
 * object. Most rows either render a dedicated view or use NavigationItem, a navigation row plus
 * divider whose click starts a flow or navigates. Rows that start a flow capture a coroutine
 * launcher while composing and launch the flow from the click, looking up the current activity's
 * screen-flow navigator only at that moment. The two view-model classes expose repository
 * StateFlows unchanged and start one refresh when they are constructed.
 */
package com.ibm.health.ehealthid.ui.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.common.base.displayableFullAppVersion
import com.ibm.health.common.egk.Egk
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.navigation.android.getStateFlowStoreFromContext
import com.ibm.health.ehealthidpar.core.EHealthIdUserInfoUseCase
import com.ibm.health.ehealthid.core.devicemanagement.DeviceManagementRepository
import com.ibm.health.ehealthid.core.devicemanagement.EHealthIdDevice
import com.ibm.health.ehealthid.eHealthIdDeps
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.authhistory.AuthHistoryNav
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ehealthid.ui.renewaccess.AccessInfoView
import com.ibm.health.ehealthid.ui.requestkvnr.profile.KvnrStatusView
import com.ibm.health.ehealthid.ui.startPendingAuthenticationsFlowIfNotStarted
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.list.HuiNavigationRow
import com.ibm.health.ui.compose.component.list.HuiSingleListEntry
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.ComposableItem
import com.ibm.health.ui.compose.utils.ComposableItemParams
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.findScreenFlowNavigatorFromCurrentActivity
import com.ibm.health.ui.util.removeTwineTags
import com.ibm.health.ui.viewmodel.defaultCoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.s_idp_settings_egk_pin
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_settings_consents_overview
import uistrings.com.ibm.health.ehealthid.s_idp_settings_login_change_pin
import uistrings.com.ibm.health.ehealthid.s_idp_settings_login_history
import uistrings.com.ibm.health.ehealthid.s_idp_settings_open_requests
import uistrings.com.ibm.health.ehealthid.s_idp_settings_terms_and_conditions

/** All rows of the eHealth ID profile screen; [EHealthIdProfileSections] groups them. */
object EHealthIdProfileItems {

    /**
     * The modifier from the item params is handed to KvnrStatusView, so the caller's layout
     * applies to that view.
     */
    val requestKvnrItem: ComposableItem = ComposableItem { KvnrStatusView(it.modifier) }

    val resumeStepUpItem: ComposableItem = ComposableItem(ResumeStepUpLambda)

    val accessItem: ComposableItem = ComposableItem { AccessInfoView(it.modifier) }

    val changeEgkPinItem: ComposableItem = ComposableItem {
        // The launcher is read during composition because the click handler runs outside
        // composition and can only use what was captured here.
        val launcher = defaultCoroutineLauncher
        NavigationItem(stringResource(EgkStringId.s_idp_settings_egk_pin), "ChangeEgkPinItem") {
            launcher.launch(withLoading = null) {
                // The navigator is looked up at click time rather than during composition, so it
                // belongs to whichever activity is current when the row is tapped.
                val navigator = findScreenFlowNavigatorFromCurrentActivity().navigator
                // A new flow with a new Egk instance is built on every click, and changePin is
                // then called on it.
                eHealthIdDeps.egkFlow(
                    eHealthIdUiDeps.egkNavigator(navigator),
                    eHealthIdUiDeps.egkErrorNavigator(),
                    Egk(),
                ).changePin()
            }
        }
    }

    val devicesItem: ComposableItem = ComposableItem(DevicesItemLambda)

    /**
     * The fully qualified name is needed. Inside this object, a plain userInfoItem would resolve
     * to this property itself instead of the top-level value with the same name.
     */
    val userInfoItem: ComposableItem = ComposableItem(com.ibm.health.ehealthid.ui.profile.userInfoItem)

    val appVersionItem: ComposableItem = ComposableItem {
        HuiSingleListEntry(title = displayableFullAppVersion, testTag = "appVersion")
    }

    val changePinItem: ComposableItem = ComposableItem {
        val launcher = defaultCoroutineLauncher
        NavigationItem(stringResource(EHealthIdStringId.s_idp_settings_login_change_pin), "ChangePinItem") {
            launcher.launch(withLoading = null) {
                // The flow gets both the navigator and the state flow store at click time, and
                // changePin runs inside the launched coroutine.
                eHealthIdUiDeps.changePinFlow(
                    navigator = findScreenFlowNavigatorFromCurrentActivity().navigator,
                    stateFlowStore = getStateFlowStoreFromContext(),
                ).changePin()
            }
        }
    }

    val changeEmailItem: ComposableItem = ComposableItem { ChangeEmailItemContent(it) }

    val authHistoryItem: ComposableItem = ComposableItem {
        // The navigator is read from the composition local. The click pushes AuthHistoryNav onto
        // it synchronously, with no coroutine launch.
        val navigator = LocalNavigator.current
        NavigationItem(stringResource(EHealthIdStringId.s_idp_settings_login_history), "AuthHistoryItem") {
            navigator.push(AuthHistoryNav())
        }
    }

    val defaultLoginOptionItem: ComposableItem = ComposableItem { LoginPreferenceItemContent(it) }

    val pendingAuthenticationsItem: ComposableItem = ComposableItem {
        NavigationItem(stringResource(EHealthIdStringId.s_idp_settings_open_requests), "PendingAuthenticationsItem") {
            // This call runs directly in the click handler, without the launcher used by the other
            // flow rows, and passes loadInitialData = true.
            startPendingAuthenticationsFlowIfNotStarted(loadInitialData = true)
        }
    }

    /**
     * This is a function because the background choice is a parameter. Each call wraps the invoke
     * of a new LogoutItemContent.
     */
    fun getLogoutItem(whiteBackground: Boolean): ComposableItem = ComposableItem(LogoutItemContent(whiteBackground)::invoke)

    val deleteEHealthIdItem: ComposableItem = ComposableItem(deleteHealthIdItem)

    /**
     * Unlike most rows, this is a function, so every call returns a new ComposableItem.
     */
    fun consentsOverviewItem(): ComposableItem = ComposableItem {
        val launcher = defaultCoroutineLauncher
        NavigationItem(stringResource(EHealthIdStringId.s_idp_settings_consents_overview), "ConsentsOverviewItem") {
            launcher.launch(withLoading = null) {
                eHealthIdUiDeps.consentManagementFlow(findScreenFlowNavigatorFromCurrentActivity().navigator).start()
            }
        }
    }

    val termsItem: ComposableItem = ComposableItem {
        // The external link navigator and the policy URL string are both resolved during
        // composition. The URL passes through removeTwineTags before it is opened.
        val navigator = HuiTheme.integrations.externalLinkNavigator()
        val termsLink = stringResource(id = R.string.s_idp_url_policy)
        // externalLinkIcon is passed as the row content, so this row takes the content branch of
        // NavigationItem.
        NavigationItem(
            stringResource(EHealthIdStringId.s_idp_settings_terms_and_conditions),
            "TermsItem",
            content = externalLinkIcon,
        ) { navigator.openExternalLink(termsLink.removeTwineTags()) }
    }

    val privacyItem: ComposableItem = ComposableItem(dataPrivacyItem)

    /**
     * With the default empty lambda, the imprint row shows no icon.
     */
    fun imprintItem(icon: @Composable () -> Unit = {}): ComposableItem = ComposableItem(ImprintItemContent(icon)::invoke)

    /** A navigation row followed by a divider, like the other rows of the profile. */
    @Composable
    private fun NavigationItem(
        title: String,
        testTag: String,
        content: @Composable (RowScope.() -> Unit)? = null,
        onClick: () -> Unit,
    ) {
        Column {
            // When content is null, HuiNavigationRow is called without it, leaving that parameter
            // at its own default instead of passing null.
            if (content != null) {
                HuiNavigationRow(title = title, testTag = testTag, content = content, onClick = onClick)
            } else {
                HuiNavigationRow(title = title, testTag = testTag, onClick = onClick)
            }
            HuiDivider()
        }
    }

    /** The registered devices, for the devices row. */
    class DevicesItemViewModel(
        scope: CoroutineScope,
        private val deviceManagementRepo: DeviceManagementRepository,
    ) : BaseReactiveState<ErrorEvents>(scope) {
        /**
         * The list comes straight from the repository, so it shows the repository's current value
         * until the refresh started in init updates it.
         */
        val devices: StateFlow<List<EHealthIdDevice>> = deviceManagementRepo.devices

        init {
            // The refresh is launched on the state's scope as soon as the view model is
            // constructed.
            launch { deviceManagementRepo.refreshAllDevices() }
        }
    }

    /** The user's data and the local device, for the personal data rows. */
    class UserInfoItemViewModel(
        scope: CoroutineScope,
        userInfoUseCase: EHealthIdUserInfoUseCase,
        private val deviceManagementRepo: DeviceManagementRepository,
    ) : BaseReactiveState<ErrorEvents>(scope) {
        /**
         * userInfo is taken from the use case unchanged.
         */
        val userInfo = userInfoUseCase.userInfo
        val localDevice: StateFlow<EHealthIdDevice?> = deviceManagementRepo.localDevice

        init {
            // Only the local device is refreshed here, not the whole device list.
            launch { deviceManagementRepo.refreshLocalDevice() }
        }
    }
}

/** Opens the device management of [this] device. */
internal suspend fun EHealthIdDevice.navigateToDeviceManagementLogin() {
    // The navigator is resolved when this function is called, and the receiver's deviceId is
    // passed to start.
    eHealthIdUiDeps.deviceManagementFlow(findScreenFlowNavigatorFromCurrentActivity().navigator).start(deviceId)
}

/** Leading icon of each devices row; decorative, so screen readers skip it. */
internal val DevicesItemIcon: @Composable () -> Unit = {
    Image(painter = painterResource(id = R.drawable.ehealthid_ic_device), contentDescription = null)
}
