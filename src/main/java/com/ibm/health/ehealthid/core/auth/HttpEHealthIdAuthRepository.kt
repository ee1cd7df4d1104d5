/*
 * Runs the steps of an eHealth ID login and registration flow over HTTP. Each method sends one GET
 * or POST to a URL it is given and turns the response into the next flow action, either through a
 * fixed mapping or through a NextActionMapper the caller passes in. All requests go through one
 * client built with the given cookie storage, so cookie state from earlier steps is available to
 * later ones. Only the preparation call is wrapped in timeout handling, and only the first login
 * call may attach the stored session token.
 */
package com.ibm.health.ehealthid.core.auth

import com.ibm.health.common.datetime.toFlexibleDateTime
import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.oidc.OidcAuthException
import com.ibm.health.common.oidc.addAuthorizationHeaders
import com.ibm.health.common.oidc.configOAuthClient
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.utils.quoted
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.BrokerAction
import com.ibm.health.ehealthid.core.DeviceRegistrationAction
import com.ibm.health.ehealthid.core.EHealthIdEnvironment
import com.ibm.health.ehealthid.core.EHealthIdUserNotRegisteredCompletely
import com.ibm.health.ehealthid.core.FourFieldsData
import com.ibm.health.ehealthid.core.LoginAction
import com.ibm.health.ehealthid.core.PreparationAction
import com.ibm.health.ehealthid.core.RunningIdent
import com.ibm.health.ehealthid.core.SelectAuthForLogin
import com.ibm.health.ehealthid.core.UserRegistrationAction
import com.ibm.health.ehealthid.core.auth.broker.mapToBrokerAction
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import com.ibm.health.ehealthid.core.authoption.LoginOption
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope
import com.ibm.health.ehealthid.core.consents.EHealthIdAcceptedConsent
import com.ibm.health.ehealthid.core.errors.ParUriTimeoutException
import com.ibm.health.ehealthid.core.errors.isTimeoutException
import com.ibm.health.ehealthid.core.fakeAuthName
import com.ibm.health.ehealthid.core.testName
import com.ibm.health.ehealthidpar.core.AuthStateRepository

import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.contentType

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonPrimitive

/**
 * The isPkv flag only changes how selectIdentificator builds its request body. authStateRepo is
 * read only by getFirstLoginAction, to get the session token.
 */
internal class HttpEHealthIdAuthRepository(
    noSessionClient: HttpClient,
    private val environment: EHealthIdEnvironment,
    cookiesStorage: CookiesStorage,
    private val authStateRepo: AuthStateRepository,
    private val isPkv: Boolean
) : EHealthIdAuthRepository {
    /**
     * config builds a separate client from the passed one's settings and adds JSON handling and
     * OAuth setup tied to cookiesStorage; every request in this class uses it, never
     * noSessionClient directly.
     */
    private val cookieNoSessionClient =
        noSessionClient.config {
            installJson()
            configOAuthClient(cookiesStorage)
        }

    /**
     * The GET runs inside withParUriTimeoutHandling, so a request error that counts as a timeout
     * reaches the caller as ParUriTimeoutException instead of the raw ClientRequestException.
     */
    override suspend fun getAuthPreparationAction(
        url: Url,
        parUri: String?,
        clientId: String?,
        ssoInstanceId: String?,
        userId: String?,
        identId: String?
    ): PreparationAction = withParUriTimeoutHandling {
        cookieNoSessionClient.get(appendParams(url, parUri, clientId, ssoInstanceId, userId, identId))
            .mapToPreparationAction()
    }

    /**
     * request_uri and client_id are always appended, as empty values when null, while the other
     * three are added only when non-blank. For example, parUri "abc", clientId null and
     * ssoInstanceId " " give request_uri=abc&client_id= with no sso_instance_id; parameters
     * already on url are kept because URLBuilder starts from it.
     */
    private fun appendParams(url: Url, parUri: String?, clientId: String?, ssoInstanceId: String?, userId: String? = null, identId: String? = null): Url {
        return URLBuilder(url).apply {
            parameters.apply {
                append("request_uri", parUri.orEmpty())
                append("client_id", clientId.orEmpty())
                if (!ssoInstanceId.isNullOrBlank()) {
                    append("sso_instance_id", ssoInstanceId)
                }
                if (!userId.isNullOrBlank()) {
                    append("userid", userId)
                }
                if (!identId.isNullOrBlank()) {
                    append("identid", identId)
                }
            }
        }.build()
    }

    /**
     * Tries the login URL with the current session token if there is one, and maps the response to
     * a LoginAction.
     */
    override suspend fun getFirstLoginAction(loginUrl: Url): LoginAction {
        try {
            val response = try {
                // Reads a single snapshot of the token; a token set after this line is not used
                // for this call.
                val token = authStateRepo.sessionToken.value
                if (token != null) {
                    cookieNoSessionClient.get {
                        url(loginUrl)
                        addAuthorizationHeaders(token)
                    }
                } else {
                    cookieNoSessionClient.get(loginUrl)
                }
            } catch (e: ClientRequestException) {
                // A 401 or 403 answer to the token request leads to one retry of the same URL
                // without authorization headers; any other status is rethrown. If there was no
                // token, the first request already had no headers, and a failure of the retry is
                // not caught here.
                if (e.response.status == HttpStatusCode.Unauthorized || e.response.status == HttpStatusCode.Forbidden) {
                    cookieNoSessionClient.get(loginUrl)
                } else {
                    throw e
                }
            }
            return response.mapToLoginAction()
        } catch (e: OidcAuthException) {
            // An OidcAuthException from the requests or the mapping becomes
            // EHealthIdUserNotRegisteredCompletely, wrapping the original, when its description is
            // "email_exists" or null; any other description rethrows it unchanged.
            when (e.errorDescription) {
                "email_exists" -> throw EHealthIdUserNotRegisteredCompletely(e)
                else -> {
                    if (e.errorDescription == null) {
                        throw EHealthIdUserNotRegisteredCompletely(e)
                    } else {
                        throw e
                    }
                }
            }
        }
    }

    /**
     * Plain GET whose response is mapped with the fixed registration mapping.
     */
    override suspend fun registerUser(
        userRegistrationUrl: Url,
        userId: String?
    ): UserRegistrationAction = cookieNoSessionClient.get(userRegistrationUrl)
        .mapToUserRegistrationAction()

    override suspend fun followIdpRedirect(
        redirectUrl: Url
    ): BrokerAction = cookieNoSessionClient.get(redirectUrl)
        .mapToBrokerAction()

    override suspend fun registerDevice(
        deviceRegistrationUrl: Url,
        userId: String?
    ) : DeviceRegistrationAction = cookieNoSessionClient.get(deviceRegistrationUrl)
        .mapToDeviceRegistrationAction()

    /**
     * POST with no body; the type of the returned action is set entirely by the caller's mapper.
     */
    override suspend fun <T: Action> getIdentificationStatus(userRegistrationUrl: Url, nextActionMapper: NextActionMapper<T>): T {
        val response = cookieNoSessionClient.post(userRegistrationUrl)
        return nextActionMapper.mapAction(response)
    }

    override suspend fun <T : Action> selectFidoLoginMethod(loginUrl: Url, method: LoginOption.FidoLoginOption, nextActionMapper: NextActionMapper<T>): T? {
        val result = selectFidoMethod(loginUrl, method, nextActionMapper)
        // A SelectAuthForLogin result makes the same selection be posted a second time, and the
        // second result is returned whatever it is. A null first result, from an unparsable
        // response, is returned as is because null is not a SelectAuthForLogin.
        return if (result !is SelectAuthForLogin) result else selectFidoMethod(loginUrl, method, nextActionMapper)
    }

    /**
     * reIdent is always false here. A SerializationException from encoding the body or from the
     * mapper is swallowed and gives null; any other exception propagates.
     */
    private suspend fun <T : Action> selectFidoMethod(loginUrl: Url, method: LoginOption.FidoLoginOption, nextActionMapper: NextActionMapper<T>): T? {
        var response: T? = null
        try {
            response = cookieNoSessionClient.post(loginUrl) {
                setBody(SelectLoginMethodRequestBody(method, false))

            }.let { nextActionMapper.mapAction(it) }
        } catch (serEx: SerializationException) {
            // an unparsable response yields null
        }
        return response
    }

    override suspend fun <T: Action> submitFidoPinSet(url: Url, nextActionMapper: NextActionMapper<T>): T {
        // GET to the given URL, with the result chosen by the caller's mapper.
        return cookieNoSessionClient.get(url).let { nextActionMapper.mapAction(it) }
    }

    override suspend fun <T : Action> submitFidoLoginDone(url: Url, nextActionMapper: NextActionMapper<T>): T {
        // Same GET and mapping as submitFidoPinSet; only the URL the caller passes differs.
        return cookieNoSessionClient.get(url).let { nextActionMapper.mapAction(it) }
    }

    override suspend fun <T: Action> submitTan(
        url: Url,
        nextActionMapper: NextActionMapper<T>,
        tan: String
    ): T {
        // The TAN is sent inside SubmitTanRequestBody.
        return cookieNoSessionClient.post(url) {
            setBody(SubmitTanRequestBody(tan))
        }.let { nextActionMapper.mapAction(it) }
    }

    override suspend fun <T: Action> submitInsuranceNumber(
        registrationUrl: Url,
        insuranceNumber: String,
        nextActionMapper: NextActionMapper<T>
    ): T {
        // The insurance number is sent inside SubmitInsuranceNumberRequestBody.
        return cookieNoSessionClient.post(registrationUrl) {
            setBody(SubmitInsuranceNumberRequestBody(insuranceNumber))
        }.let { nextActionMapper.mapAction(it) }
    }

    override suspend fun <T : Action> submitVsnr(
        registrationUrl: Url,
        vsnr: String,
        nextActionMapper: NextActionMapper<T>
    ): T {
        // The vsnr value is sent inside SubmitVsnrRequestBody.
        return cookieNoSessionClient.post(registrationUrl) {
            setBody(SubmitVsnrRequestBody(vsnr))
        }.let { nextActionMapper.mapAction(it) }
    }

    override suspend fun <T : Action> submitFourFieldsRegistrationData(
        registrationUrl: Url,
        firstName: String,
        lastName: String,
        dateOfBirth: LocalDate,
        insuranceNumber: String,
        nextActionMapper: NextActionMapper<T>
    ): T {
        // The date of birth is converted with toFlexibleDateTime before it goes into
        // FourFieldsData, so the body carries that form and not the LocalDate itself.
        return cookieNoSessionClient.post(registrationUrl) {
            setBody(
                FourFieldsData(
                    firstName = firstName,
                    lastName = lastName,
                    dateOfBirth = dateOfBirth.toFlexibleDateTime(),
                    insuranceNumber = insuranceNumber
                )
            )
        }.let { nextActionMapper.mapAction(it) }
    }

    override suspend fun <T: Action> selectIdentificator(url: Url, method: EHealthIdIdentificationMethod, nextActionMapper: NextActionMapper<T>, reIdent: Boolean): T {
        return cookieNoSessionClient.post(url) {
            // For PKV, the body is encoded to a JSON string here and every quoted occurrence of
            // testName is replaced by the quoted fakeAuthName before sending. Otherwise the body
            // object is sent unchanged for the client to serialize.
            if (isPkv) {
                val body = SelectRegistrationIdentificatorRequestBody(method, reIdent)
                val jsonBodyFake =
                    defaultJson.encodeToString(SelectRegistrationIdentificatorRequestBody.serializer(), body)
                        .replace(testName.quoted, fakeAuthName.quoted)
                setBody(jsonBodyFake)
            } else setBody(SelectRegistrationIdentificatorRequestBody(method, reIdent))
        }.let {
            val result = nextActionMapper.mapAction(it)
            result
        }
    }

    override suspend fun <T: Action> selectRunningIdent(
        url: Url,
        runningIdent: RunningIdent,
        nextActionMapper: NextActionMapper<T>
    ): T {
        return cookieNoSessionClient.post(url) {
            // Only the identId of the running ident is sent, not the whole object.
            setBody(SelectRunningIdentRequestBody(runningIdent.identId))
        }.let {
            nextActionMapper.mapAction(it)
        }
    }

    override suspend fun <T: Action> selectRegistrationAuthMethod(
        registrationUrl: Url,
        method: RegistrationAuthMethod,
        nextActionMapper: NextActionMapper<T>
    ): T {
        return cookieNoSessionClient.post(registrationUrl) {
            // The chosen method is wrapped in SelectRegistrationAuthMethodRequestBody.
            setBody(SelectRegistrationAuthMethodRequestBody(method))
        }.let {
            nextActionMapper.mapAction(it)
        }
    }

    override suspend fun selectLoginMethod(
        loginUrl: Url,
        method: LoginOption,
        reIdent: Boolean
    ): LoginAction {
        // Unlike selectFidoLoginMethod, the caller's reIdent flag is passed through, and the
        // response always uses the fixed LoginAction mapping.
        return cookieNoSessionClient.post(loginUrl) {
            setBody(SelectLoginMethodRequestBody(method, reIdent))
        }.mapToLoginAction()
    }

    override suspend fun <T : Action> submitConsents(
        url: Url,
        acceptedConsents: List<EHealthIdAcceptedConsent>,
        nextActionMapper: NextActionMapper<T>
    ): T {
        return cookieNoSessionClient.post(url) {
            // The accepted consents are sent as one list inside ConsentRequestBody.
            setBody(ConsentRequestBody(acceptedConsents))
        }.let {
            nextActionMapper.mapAction(it)
        }
    }

    override suspend fun sendGivenScopeConsents(
        url: Url,
        acceptedScopeConsents: List<EHealthIdConsentScope>
    ): BrokerAction {
        return cookieNoSessionClient.post(url) {
            // Only each scope's key is sent, and the response is mapped with the broker mapping,
            // like followIdpRedirect.
            setBody(ScopeConsentBody(acceptedScopeConsents.map { it.key }))
        }.mapToBrokerAction()
    }

    override suspend fun revokeToken(token: String, tokenType: TokenType, clientId: String) {
        // Form-encoded POST to the environment's revoke URL. The response is ignored, so a failure
        // reaches the caller only as an exception thrown by the client.
        cookieNoSessionClient.post(environment.revokeTokenUrl) {
            contentType(ContentType.Application.FormUrlEncoded)
            setBody(
                FormDataContent(
                    Parameters.build {
                        append("token", token)
                        // The hint is tokenType's serialized JSON form; jsonPrimitive.content
                        // takes the primitive's raw text, so a string value is sent without its
                        // JSON quotes.
                        append("token_type_hint", defaultJson.encodeToJsonElement(tokenType).jsonPrimitive.content)
                        append("client_id", clientId)
                    }
                )
            )
        }
    }

    override suspend fun <T2 : Action> submitGematikApproval(
        url: Url,
        nextActionMapper: NextActionMapper<T2>,
        approved: Boolean
    ): T2 {
        return cookieNoSessionClient.post(url) {
            // The approval flag is sent inside SubmitGematikApprovalRequestBody, and the caller's
            // mapper picks the next action.
            setBody(SubmitGematikApprovalRequestBody(approved))
        }.let { nextActionMapper.mapAction(it) }
    }

    /**
     * Only ClientRequestExceptions that isTimeoutException accepts are replaced; the new
     * ParUriTimeoutException does not carry the original exception. Every other
     * ClientRequestException is rethrown, and other exception types are not caught here.
     */
    private suspend fun withParUriTimeoutHandling(block: suspend () -> PreparationAction): PreparationAction {
        return try {
            block()
        } catch (e: ClientRequestException) {
            if (e.isTimeoutException()) {
                throw ParUriTimeoutException()
            } else {
                throw e
            }
        }
    }
}
