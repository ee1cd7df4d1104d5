package com.ibm.health.ehealthid.core.auth

import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.BrokerAction
import com.ibm.health.ehealthid.core.DeviceRegistrationAction
import com.ibm.health.ehealthid.core.LoginAction
import com.ibm.health.ehealthid.core.PreparationAction
import com.ibm.health.ehealthid.core.RunningIdent
import com.ibm.health.ehealthid.core.UserRegistrationAction
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import com.ibm.health.ehealthid.core.authoption.LoginOption
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope
import com.ibm.health.ehealthid.core.consents.EHealthIdAcceptedConsent
import io.ktor.http.Url
import kotlinx.datetime.LocalDate

/**
 * High-level API for the steps of the Broker red-wire.
 */
interface EHealthIdAuthRepository {
    /**
     * Selects the identification [method] at the given [url].
     *
     * @param reIdent If true, re-identification is performed
     * @return The next action based on the [NextActionMapper]
     */
    suspend fun <T : Action> selectIdentificator(
        url: Url,
        method: EHealthIdIdentificationMethod,
        nextActionMapper: NextActionMapper<T>,
        reIdent: Boolean
    ): T

    /**
     * Follows redirects for the first step of the web red wire when entering the authentication flow
     *
     * Do not use this for anything else or default follow behavior won't be handled properly.
     *
     * @param loginUrl the url returned from the authinit endpoint
     * @return the next [LoginAction]
     */
    suspend fun getFirstLoginAction(loginUrl: Url): LoginAction

    /**
     * Selects the given login [method] at the given [loginUrl].
     *
     * @param loginUrl the url returned from the authinit endpoint
     * @param method the chosen option
     * @param reIdent If true, re-identification is performed
     *
     * @return the next [LoginAction]
     */
    suspend fun selectLoginMethod(
        loginUrl: Url,
        method: LoginOption,
        reIdent: Boolean
    ): LoginAction

    /**
     * Requests the preparation step of an auth flow.
     *
     * @param url The preparation URL we would normally request directly
     * @param parUri passed on to the preparation request
     * @param clientId passed on to the preparation request
     * @param ssoInstanceId the cookie from the request header needed for maintaining the SSO session
     * @param userId for reuse of an existing user session
     * @param identId passed on to the preparation request
     *
     * @return either
     * * a [StoreClientName] with the set client name
     * * or a [RedirectAction] with the redirect URL
     */
    suspend fun getAuthPreparationAction(
        url: Url,
        parUri: String?,
        clientId: String?,
        ssoInstanceId: String?,
        userId: String? = null,
        identId: String? = null
    ): PreparationAction

    /**
     * Follows the redirect from the red wire.
     *
     * @param redirectUrl the url to follow
     * @return the next [BrokerAction]
     */
    suspend fun followIdpRedirect(redirectUrl: Url): BrokerAction

    /**
     * Follows redirects for the first step of the web red wire when entering the authentication flow
     *
     * Do not use this for anything else or default follow behavior won't be handled properly.
     *
     * @param loginUrl the url returned from the authinit endpoint
     * @param method the selected login option to create the session with
     * @param nextActionMapper the [NextActionMapper] to map the resulting [HttpResponse] to the next [Action]
     * @return The next action based on the [NextActionMapper]
     */
    suspend fun <T : Action> selectFidoLoginMethod(
        loginUrl: Url, method: LoginOption.FidoLoginOption, nextActionMapper: NextActionMapper<T>
    ): T?

    /**
     * Follows redirects for the first step of the web red wire when entering the authentication flow
     *
     * Do not use this for anything else or default follow behavior won't be handled properly.
     *
     * @param loginUrl the url returned from the authinit endpoint
     * @param method the selected login option to create the session with
     * @param nextActionMapper the [NextActionMapper] to map the resulting [HttpResponse] to the next [Action]
     * @return The next action based on the [NextActionMapper]
     */
    suspend fun <T : Action> selectFidoLoginMethod(
        loginUrl: String, method: LoginOption.FidoLoginOption, nextActionMapper: NextActionMapper<T>
    ) = selectFidoLoginMethod(Url(loginUrl), method, nextActionMapper)

    /**
     * This function must be used to submit and accept the given Sso (Scope) Consents
     * The consents are passed as a [List] of [EHealthIdConsentScope]s
     *
     * @param url the url to submit the consents to
     * @param acceptedScopeConsents the accepted [EHealthIdConsentScope]s
     * @return the next [BrokerAction]
     */
    suspend fun sendGivenScopeConsents(
        url: Url, acceptedScopeConsents: List<EHealthIdConsentScope>
    ): BrokerAction

    /**
     * Follows redirects for the first step of the web red wire when entering the same device registration flow
     *
     * @param deviceRegistrationUrl the url returned from the authinit endpoint
     * @return the next [DeviceRegistrationAction]
     */
    suspend fun registerDevice(deviceRegistrationUrl: Url, userId: String?): DeviceRegistrationAction

    /**
     * Follows the actions for the user registration flow
     *
     * @param userRegistrationUrl the start url of a previous user registration flow
     * @param userId the user to register
     *
     * @return the next [UserRegistrationAction]
     */
    suspend fun registerUser(userRegistrationUrl: Url, userId: String?): UserRegistrationAction

    /**
     * Submit the TAN entered by the user
     *
     * @return The next action based on the [NextActionMapper]
     */
    suspend fun <T : Action> submitTan(
        url: Url, nextActionMapper: NextActionMapper<T>, tan: String
    ): T

    /**
     * Submit the [vsnr]
     *
     * @return The next action based on the [NextActionMapper]
     */
    suspend fun <T : Action> submitVsnr(
        registrationUrl: Url, vsnr: String, nextActionMapper: NextActionMapper<T>
    ): T

    /**
     * Submit the user personal information entered by the user
     *
     * @return The next action based on the [NextActionMapper]
     */
    suspend fun <T : Action> submitFourFieldsRegistrationData(
        registrationUrl: Url,
        firstName: String,
        lastName: String,
        dateOfBirth: LocalDate,
        insuranceNumber: String,
        nextActionMapper: NextActionMapper<T>
    ): T

    /**
     * Submit the insurance number
     *
     * @return The next action based on the [NextActionMapper]
     */
    suspend fun <T : Action> submitInsuranceNumber(
        registrationUrl: Url, insuranceNumber: String, nextActionMapper: NextActionMapper<T>
    ): T

    /**
     * Submit the [approved] decision from the gematik flow.
     *
     * @return The next action based on the [NextActionMapper]
     */
    suspend fun <T : Action> submitGematikApproval(
        url: Url, nextActionMapper: NextActionMapper<T>, approved: Boolean
    ): T

    /**
     * Submit the FidoLoginDone step
     *
     * @return The next action based on the [NextActionMapper]
     */
    suspend fun <T : Action> submitFidoLoginDone(
        url: Url, nextActionMapper: NextActionMapper<T>
    ): T

    /**
     * Submit the FidoPinSet step
     *
     * @return The next action based on the [NextActionMapper]
     */
    suspend fun <T : Action> submitFidoPinSet(
        url: Url, nextActionMapper: NextActionMapper<T>
    ): T

    /**
     * Submit the accepted consents
     *
     * @return The next action based on the [NextActionMapper]
     */
    suspend fun <T : Action> submitConsents(
        url: Url, acceptedConsents: List<EHealthIdAcceptedConsent>, nextActionMapper: NextActionMapper<T>
    ): T

    /**
     * Requests the identification status of the registration flow at [userRegistrationUrl]. Like
     * the other generic steps, this method does not fix the action type: T is bounded by Action
     * and inferred from [nextActionMapper], which maps the resulting HttpResponse to the next
     * action. The same call therefore yields a DeviceRegistrationAction when given
     * DeviceRegistrationNextActionMapper, and another action hierarchy when given another mapper.
     * The caller decides which flow the response belongs to.
     */
    suspend fun <T : Action> getIdentificationStatus(
        userRegistrationUrl: Url, nextActionMapper: NextActionMapper<T>
    ): T

    /**
     * Selects the registration auth [method] at [registrationUrl]. As with the other generic
     * steps, the concrete result type comes only from [nextActionMapper]. This lets one repository
     * method serve any flow that offers a registration auth method choice. The caller must pass
     * the mapper of the flow it is in, because that mapper decides which action subtype the
     * response is turned into.
     */
    suspend fun <T : Action> selectRegistrationAuthMethod(
        registrationUrl: Url,
        method: RegistrationAuthMethod,
        nextActionMapper: NextActionMapper<T>
    ): T

    /**
     * Selects the given [runningIdent] at [url]. RunningIdent is also the element type that
     * RunningStepupsRepository publishes through runningStepUps and getRunningStepUps, so entries
     * from that list can be passed here directly. With EmptyRunningStepupsRepository that list is
     * always empty, so no entry from it can be selected. The result is whatever [nextActionMapper]
     * maps the response to, in the same way as for the other generic steps.
     */
    suspend fun <T : Action> selectRunningIdent(
        url: Url,
        runningIdent: RunningIdent,
        nextActionMapper: NextActionMapper<T>
    ): T

    /**
     * Revokes the given token.
     */
    suspend fun revokeToken(token: String, tokenType: TokenType, clientId: String)
}
