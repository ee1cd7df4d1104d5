package com.ibm.health.common.consent

import com.ibm.health.common.consent.di.consentManagementDeps
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.common.consent.repository.ConsentManagementRepository
import com.ibm.health.common.ui.navigation.BaseViewModel
import com.ibm.health.common.ui.navigation.ViewModelContext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * This ViewModel expects a consent to be granted.
 *
 * Returns a Boolean in the ScreenResult (from the flow) which is true when the consent has been granted
 */
public class ConsentGrantViewModel(
    context: ViewModelContext<Boolean>,
    private val consentType: ConsentType,
    private val consentManagementRepository: ConsentManagementRepository = consentManagementDeps.consentManagementRepository,
) : BaseViewModel<Boolean>(context) {

    // null if consent has not been updated
    private val _consentData: MutableStateFlow<ConsentText.Html?> = MutableStateFlow(null)
    public val consentData: StateFlow<ConsentText.Html?> = _consentData.asStateFlow()

    /**
     * Null until the lookup in init completes.
     */
    private val _updateState: MutableStateFlow<ConsentUpdateState?> = MutableStateFlow(null)
    public val updateState: StateFlow<ConsentUpdateState?> = _updateState.asStateFlow()

    init {
        launch {
            val latestConsentState = consentManagementRepository.getConsentUpdateState(consentType)
            this@ConsentGrantViewModel._updateState.value = latestConsentState
            // means the consent has been previously agreed, we can automatically set it to granted
            if (_updateState.value is ConsentUpdateState.Fulfilled) {
                // A consent that is already fulfilled skips the summary fetch and ends the screen
                // with true at once.
                onConsentGranted()
            } else {
                // Otherwise the summary for the version reported by the update state is loaded and
                // shown for confirmation.
                _consentData.value =
                    consentManagementRepository.getConsentSummary(consentType, latestConsentState.version)
            }
        }
    }

    private fun onConsentGranted() {
        // Only true is ever set as the result here, and no path in this class sets false.
        screenNavigator.setResult(true)
    }

    public fun onConsentConfirmed() {
        launch {
            // Does nothing while no summary is loaded, so confirming before init finishes grants
            // nothing and sets no result.
            consentData.value?.version?.let { version ->
                consentManagementRepository.grantConsent(consentType, version)
                onConsentGranted()
            }
        }
    }
}
