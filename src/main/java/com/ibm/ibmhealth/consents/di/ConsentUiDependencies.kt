package com.ibm.ibmhealth.consents.di

import com.ibm.health.common.consent.di.ConsentManagementDependencies
import com.ibm.health.common.consent.di.consentManagementDeps
import com.ibm.health.common.consent.repository.ConsentManagementRepository
import com.ibm.health.common.consent.ui.ConsentRevocationNavigator
import com.ibm.health.common.consent.ui.UserConsentsNavigator
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.ui.config.huiDeps
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.health.ui.links.LegalLinkType
import com.ibm.ibmhealth.consents.navigation.ConsentNavigators
import com.ibm.ibmhealth.consents.navigation.ConsentTextNavigator
import uistrings.com.ibm.health.common.consent.CommonConsentStringId
import uistrings.com.ibm.health.common.consent.ccm_data_privacy_link
import uistrings.com.ibm.health.common.consent.ccm_imprint_link
import uistrings.com.ibm.health.common.consent.ccm_terms_and_condition_link

/**
 * Reading consentUiDeps before assignment throws, so check consentUiDepsIsInitialized first.
 */
private lateinit var _consentUiDeps: ConsentUiDependencies

/**
 * Setting the UI dependencies also sets up the consent management dependencies from the same config.
 */
var consentUiDeps: ConsentUiDependencies
    get() = _consentUiDeps
    set(value) {
        // Management dependencies are set before the backing field. If building them throws,
        // consentUiDeps stays unset and consentUiDepsIsInitialized stays false.
        consentManagementDeps = ConsentManagementDependencies(value.consentUiConfig)
        _consentUiDeps = value
    }

val consentUiDepsIsInitialized: Boolean
    get() = ::_consentUiDeps.isInitialized

class ConsentUiDependencies(internal val consentUiConfig: ConsentUiConfig) {

    /**
     * Provides access to the navigators exposed by the implementing application.
     */
    private val navigators: ConsentNavigators by lazy { consentUiConfig.consentNavigators() }

    /**
     * Provides the instance of the interface [ConsentManagementRepository] whose
     * implementation depends on the config set previously.
     */
    val consentManagementRepository: ConsentManagementRepository
        get() = consentManagementDeps.consentManagementRepository

    /**
     * Navigators come from a lazy delegate, so consentNavigators() is called at most once per
     * instance.
     */
    fun userConsentsNavigator(): UserConsentsNavigator =
        navigators.userConsentsNavigator()

    fun consentTextNavigator(navigator: Navigator): ConsentTextNavigator =
        navigators.consentTextNavigator(navigator)

    /**
     * The app receives a dialog navigator wrapped around the given navigator by huiDeps, not the
     * navigator itself.
     */
    fun consentRevocationNavigator(navigator: Navigator): ConsentRevocationNavigator =
        navigators.consentRevocationNavigator(huiDeps.dialogNavigator(navigator))

    /**
     * The list of legal links, to be included on different screens of the ui.
     */
    fun consentUiLegalLinks(): List<LegalLinkItem> = defaultLegalLinks

    /**
     * All instances share one list, kept in the order terms, data privacy, imprint.
     */
    companion object {

        /**
         * The defaults legal links for the UI. These links are already localized.
         */
        internal val defaultLegalLinks = listOf(
            LegalLinkItem(CommonConsentStringId.ccm_terms_and_condition_link, LegalLinkType.TERMS_AND_CONDITIONS),
            LegalLinkItem(CommonConsentStringId.ccm_data_privacy_link, LegalLinkType.DATA_PRIVACY),
            LegalLinkItem(CommonConsentStringId.ccm_imprint_link, LegalLinkType.IMPRINT)
        )
    }
}
