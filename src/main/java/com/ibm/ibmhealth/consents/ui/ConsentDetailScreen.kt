/*
 * Shows the detail of one consent. It collects four StateFlows (the consent, its update state,
 * network connectivity and the last-refresh text) with lifecycle awareness and passes their
 * current values into ConsentDetail. Each user action becomes a ConsentDetailResult through
 * setScreenResult, which is how the screen reports back to whoever opened it. The constructor
 * flows are wrapped in ScreenFlowRestorable and read through their instance property.
 */
package com.ibm.ibmhealth.consents.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ibm.health.common.android.utils.ConnectivityObserver
import com.ibm.health.common.android.utils.NetworkState
import com.ibm.health.common.android.utils.androidDeps
import com.ibm.health.common.consent.model.Consent
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.common.consent.ui.ConsentDetailResult
import com.ibm.health.common.utils.ScreenFlowRestorable
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import kotlinx.coroutines.flow.StateFlow

class ConsentDetailScreen(
    private val consent: ScreenFlowRestorable<StateFlow<Consent>>,
    private val updateState: ScreenFlowRestorable<StateFlow<ConsentUpdateState?>>,
    private val lastRefreshState: ScreenFlowRestorable<StateFlow<UiString?>>
) : HuiScreenWithResult<ConsentDetailResult> {

    /**
     * Taken from androidDeps rather than the constructor, so it is not part of the parcelled
     * navigation state and is looked up again each time the screen object is built.
     */
    private val connectivityObserver: ConnectivityObserver = androidDeps.connectivityObserver

    @Composable
    override fun Content() {
        val consentState = consent.instance.collectAsStateWithLifecycle()
        // The explicit this is needed because the local val has the same name as the constructor
        // property.
        val updateState = this.updateState.instance.collectAsStateWithLifecycle()
        val networkState = connectivityObserver.networkState.collectAsStateWithLifecycle()
        val lastRefreshText = lastRefreshState.instance.collectAsStateWithLifecycle()

        // Keyed on the screen instance, so the same lambda object survives recompositions and
        // ConsentDetail is not handed a new callback each time.
        val onNavBack: (ConsentDetailResult) -> Unit = remember(this) { { setScreenResult(it) } }
        // Reads consentState.value only when invoked, so a click uses the version current at that
        // moment, not the one seen when the lambda was created.
        val onGrantPreviousVersionClick = remember(this, consentState) {
            { setScreenResult(ConsentDetailResult.ShowConsentText(consentState.value.version)) }
        }
        val onGrantNewVersionClick = remember(this) {
            { setScreenResult(ConsentDetailResult.GrantNewConsentVersion) }
        }
        // History entries supply their own version string, so any past version can be requested,
        // not only the current one.
        val onViewConsentClick = remember(this) {
            { version: String -> setScreenResult(ConsentDetailResult.ShowConsentText(version)) }
        }

        ConsentDetail(
            consent = consentState.value,
            state = updateState.value,
            isConnected = networkState.value is NetworkState.Connected,
            lastRefresh = lastRefreshText.value,
            onConsentActionTriggered = onNavBack,
            onDisplayContentClick = onGrantPreviousVersionClick,
            onDisplayNewVersionClick = onGrantNewVersionClick,
            onHistoryEntryClicked = onViewConsentClick
        )
    }
}
