/*
 * Lazily builds and caches the consent module's object graph from a ConsentManagementConfig. A
 * shared main-thread coroutine scope, a plain HTTP client and an OAuth client derived from it feed
 * the default repository, unless the config supplies its own. The repository, the mandatory
 * consent list and one revocation callback holder are then passed to each screen flow the factory
 * methods create. Most members are lazy, so config calls happen on first use rather than at
 * construction. mandatoryAccountConsentTypes and the callback holder are the exceptions and are
 * set up eagerly.
 */
package com.ibm.health.common.consent.di

import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.repository.ConsentManagementRepository
import com.ibm.health.common.consent.repository.ConsentRevocationCallbackHolder
import com.ibm.health.common.consent.repository.DefaultConsentManagementRepository
import com.ibm.health.common.consent.repository.DefaultConsentTextRepository
import com.ibm.health.common.consent.repository.DefaultLocalConsentProvider
import com.ibm.health.common.consent.repository.DefaultUserConsentRepository
import com.ibm.health.common.consent.ui.ConsentRevocationFlow
import com.ibm.health.common.consent.ui.ConsentRevocationNavigator
import com.ibm.health.common.consent.ui.DefaultConsentRevocationFlow
import com.ibm.health.common.consent.ui.DefaultUserConsentsScreenFlow
import com.ibm.health.common.consent.ui.UserConsentsNavigator
import com.ibm.health.common.consent.ui.UserConsentsScreenFlow
import com.ibm.health.common.http.httpConfig
import com.ibm.health.common.oidc.IbmEnvironment
import com.ibm.health.common.oidc.IbmServiceBaseHost
import com.ibm.health.common.oidc.installOAuth
import com.ibm.health.common.oidc.SessionDelegate
import com.ibm.health.common.ui.navigation.ErrorNavigator
import com.ibm.health.common.ui.navigation.LoadingNavigator

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus
import kotlinx.datetime.Clock

public class ConsentManagementDependencies(private val config: ConsentManagementConfig) {

    /**
     * The consentManagementDeps setter cancels this scope when this instance is replaced, so work
     * launched in it by the repository and flows stops with it.
     */
    internal val mainScope: CoroutineScope by lazy {
        MainScope() + CoroutineName("ConsentManagementMainScope")
    }

    /**
     * Plain client without OAuth, used for fetching consent texts. Error statuses throw (the
     * repositories catch ClientRequestException for a 404).
     */
    private val noSessionClient by lazy { httpConfig.ktorClient { expectSuccess = true } }

    public val sessionDelegate: SessionDelegate by lazy { config.sessionDelegate() }

    public val baseHost: IbmServiceBaseHost by lazy { config.baseHost }

    /**
     * Built by reconfiguring noSessionClient, so it keeps expectSuccess and adds OAuth through
     * sessionDelegate; first access forces sessionDelegate to be created.
     */
    private val sessionClient by lazy {
        noSessionClient.config {
            installOAuth(sessionDelegate)
        }
    }

    private val assetReader by lazy { config.assetReader() }

    private val baseUrl by lazy {
        // Used as an expression with no else branch, so this when must cover every IbmEnvironment
        // and adding a value fails compilation until a path is chosen; for example PROD maps to
        // consent-management-backend and PU to centralised-consent-management-backend.
        val path = when (config.baseHost.environment) {
            IbmEnvironment.DEV, IbmEnvironment.TEST, IbmEnvironment.PREPROD, IbmEnvironment.PROD -> "consent-management-backend"
            IbmEnvironment.TU, IbmEnvironment.RU_DEV, IbmEnvironment.RU_REF, IbmEnvironment.PU   -> "centralised-consent-management-backend"
        }
        config.baseHost.toBaseUrl(path)
    }

    public val consentManagementRepository: ConsentManagementRepository by lazy {
        // A repository supplied by the config wins; only on null are the defaults built, with user
        // consents going over the OAuth client and consent texts over the plain client.
        config.consentManagementRepository() ?: run {
            val userConsentRepository = DefaultUserConsentRepository(sessionClient, baseUrl)
            val consentTextRepository = DefaultConsentTextRepository(noSessionClient, Clock.System, baseUrl, config.insuranceProvider)
            val localConsentProvider = DefaultLocalConsentProvider()
            DefaultConsentManagementRepository(mainScope, consentTextRepository, userConsentRepository, localConsentProvider, assetReader)
        }
    }

    public val mandatoryAccountConsentTypes: List<ConsentType> = config.mandatoryAccountConsentTypes

    /**
     * One holder per container, shared by every revocation flow created here.
     */
    public val consentRevocationCallbackHolder: ConsentRevocationCallbackHolder = ConsentRevocationCallbackHolder()

    /**
     * Each call builds a new flow sharing this container's repository, scope and mandatory consent
     * list.
     */
    public fun userConsentsScreenFlow(
        userConsentsNavigator: UserConsentsNavigator,
        loadingNavigator: LoadingNavigator,
        errorNavigator: ErrorNavigator,
        consentRevocationFlow: ConsentRevocationFlow,
    ): UserConsentsScreenFlow = DefaultUserConsentsScreenFlow(
        userConsentsNavigator,
        loadingNavigator,
        errorNavigator,
        consentRevocationFlow,
        consentManagementRepository,
        mandatoryAccountConsentTypes,
        Clock.System,
        mainScope,
    )

    public fun consentRevocationFlow(
        revocationNavigator: ConsentRevocationNavigator,
        loadingNavigator: LoadingNavigator,
        errorNavigator: ErrorNavigator,
    ): ConsentRevocationFlow = DefaultConsentRevocationFlow(
        revocationNavigator,
        loadingNavigator,
        errorNavigator,
        consentRevocationCallbackHolder,
        consentManagementRepository,
        mandatoryAccountConsentTypes,
    )
}
