package com.ibm.health.ehealthid.core.auth

import com.ibm.health.ehealthid.core.EHealthIdEnvironment
import com.ibm.health.ehealthid.core.RedirectAction
import com.ibm.health.ehealthid.core.StoreClientName
import com.ibm.health.ehealthid.ui.ResetReason
import io.ktor.http.URLBuilder
import io.ktor.http.Url

/**
 * The flow for preparing authentication. This not only deals with calculating the correct auth URLs
 * but also with storing the client name if the preparation step returns one.
 *
 * @param authRepo used to follow the redirect chain to all individual steps
 * @param storeClientNameRepository used to store the client name
 * @param environment decides between different base URLs
 */
class EHealthIdAuthPreparationFlow(
    private val authRepo: EHealthIdAuthRepository,
    private val storeClientNameRepository: StoreClientNameRepository,
    private val environment: EHealthIdEnvironment
) {
    /**
     * The entrypoint for retrieving the login URL.
     *
     * If the preparation step returns a client name, it is stored before the login URL is returned.
     *
     * @param parUri passed on to the auth preparation step
     * @param clientId passed on to the auth preparation step
     * @param ssoInstanceId the cookie from the request header needed for maintaining the SSO session
     *
     * @return a [Pair] of
     * * the login URL wrapped in a [Url]
     * * the client name if one was returned by the preparation step
     */
    suspend fun getLoginUrlAndClientName(
        parUri: String?, clientId: String?, ssoInstanceId: String? = null, userId: String? = null
    ): Pair<Url, String?> = getAuthUrlAndClientName(
        url = environment.loginUrl,
        parUri = parUri,
        ssoInstanceId = ssoInstanceId,
        clientId = clientId,
        userId = userId
    )

    /**
     * The entrypoint for retrieving the device registration URL.
     *
     * If the preparation step returns a client name, it is stored before the device registration URL is returned.
     *
     * @param parUri passed on to the auth preparation step
     * @param clientId passed on to the auth preparation step
     * @param ssoInstanceId the cookie from the request header needed for maintaining the SSO session
     * @param resetReason the reason why the user loses access, or null if device registration is needed for [userId]
     *
     * @return a [Pair] of
     * * the device registration flow URL wrapped in a [Url]
     * * the client name if one was returned by the preparation step
     */
    suspend fun getDeviceRegistrationUrlAndClientName(
        parUri: String?, clientId: String?, ssoInstanceId: String?, userId: String? = null, resetReason: ResetReason?
    ): Pair<Url, String?> {
        // Builds the device registration URL with a "case" query parameter derived from the reset
        // reason. PinBlocked and RenewAccess both give "renew_access", PinForgotten gives
        // "forgot_pin", and a null reason gives "new_device". The when has no else branch, so a
        // new ResetReason subtype must be mapped here before this compiles.
        val deviceRegistrationUrl = URLBuilder(environment.deviceRegistrationUrl).apply {
            // append adds a value rather than replacing one, so a "case" parameter already present
            // in the configured URL would be kept alongside this one.
            parameters.append(
                "case", when (resetReason) {
                    is ResetReason.PinBlocked, is ResetReason.RenewAccess -> renewAccessCaseParam
                    is ResetReason.PinForgotten -> forgotPinCaseParam
                    null -> newDeviceCaseParam
                }
            )
        }.build()

        return getAuthUrlAndClientName(
            url = deviceRegistrationUrl,
            parUri = parUri,
            ssoInstanceId = ssoInstanceId,
            clientId = clientId,
            userId = userId
        )
    }

    /**
     * The entrypoint for retrieving the user registration URL.
     *
     * If the preparation step returns a client name, it is stored before the user registration URL is returned.
     *
     * @param parUri passed on to the auth preparation step
     * @param clientId passed on to the auth preparation step
     * @param ssoInstanceId the cookie from the request header needed for maintaining the SSO session
     * @param userId The user_id for the previously used account.
     * @param identId passed on to the auth preparation step
     *
     * @return a [Pair] of
     * * the user registration URL wrapped in a [Url]
     * * the client name if one was returned by the preparation step
     */
    suspend fun getUserRegistrationUrlAndClientName(
        parUri: String?,
        clientId: String?,
        ssoInstanceId: String?,
        userId: String? = null,
        identId: String? = null
    ): Pair<Url, String?> =
        getAuthUrlAndClientName(
            url = environment.userRegistrationUrl,
            parUri = parUri,
            ssoInstanceId = ssoInstanceId,
            clientId = clientId,
            userId = userId,
            identId = identId
        )

    /**
     * Shared by the three entry points. The returned URL always comes from a redirect, never from
     * the passed [url] itself. The client name is non-null only after a StoreClientName result.
     */
    private suspend fun getAuthUrlAndClientName(
        url: Url,
        parUri: String?,
        clientId: String?,
        ssoInstanceId: String?,
        userId: String? = null,
        identId: String? = null
    ): Pair<Url, String?> {
        // PreparationAction is handled by exactly these two cases. The when is an expression
        // without else, so a new PreparationAction subtype must be handled here before this
        // compiles.
        return when (val result = authRepo.getAuthPreparationAction(
            url = url,
            parUri = parUri,
            clientId = clientId,
            ssoInstanceId = ssoInstanceId,
            userId = userId,
            identId = identId
        )) {
            is StoreClientName -> {
                val clientName = result.clientName
                // The store request goes to the original [url], not to a URL from the preparation
                // result. Its result must be a RedirectAction; any other action makes the cast
                // throw ClassCastException, and no client name is returned.
                val loginUrl =
                    (storeClientNameRepository.sendStoreClientName(url) as RedirectAction).redirectUrl
                loginUrl to clientName
            }
            is RedirectAction -> result.redirectUrl to null
        }
    }

    private companion object {
        // Values of the "case" query parameter for the device registration URL.
        private const val newDeviceCaseParam = "new_device"
        private const val renewAccessCaseParam = "renew_access"
        private const val forgotPinCaseParam = "forgot_pin"
    }
}
