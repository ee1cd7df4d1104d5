package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation
import ch.nevis.mobile.sdk.api.operation.Registration
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector

import com.ibm.health.common.http.util.toCookieEntries
import com.ibm.health.ehealthid.core.authoption.LoginOption

import io.ktor.http.Url
import io.ktor.http.fullPath
import io.ktor.http.protocolWithAuthority

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose

/**
 * Represents the producer for an in-app Fido registration.
 */
internal class InAppRegistrationProducer(
    private val repository: FidoAuthRepository,
    private val userId: String,
    private val option: LoginOption.FidoLoginOption,
    private val registrationUrl: Url,
    private val block: suspend (Registration, SendChannel<AuthEvent>) -> Registration,
    private val deviceInformation: DeviceInformation?,
) {

    /**
     * Attempts to delete fido locally and
     * register a fido user with the [userId] with the given [registrationUrl].
     *
     * This method handles the UI prompts and flows.
     * An [AuthenticatorSelectorEvent] is sent to provide a callback for the authenticator to be used
     * on the UI level.
     *
     * The [AuthEvent]s that can be interpreted by the ui are sent to the channel of [scope].
     */
    suspend operator fun invoke(
        scope: ProducerScope<AuthEvent>,
    ) {
        // Any existing local authenticator for this user and option is removed first, so
        // registration never starts alongside an old one.
        repository.removeAuthenticator(userId, option)
        val clientFactory = repository.nevisClientFactory

        val mobileAuthenticationClient = clientFactory.create(path = registrationUrl.fullPath)
        // Cookies are looked up by scheme and authority only; the path of registrationUrl serves
        // only the client above.
        val authorizationProvider = Url(registrationUrl.protocolWithAuthority).let { domain ->
            val cookies = repository.cookieRepo.getCookies(domain)
            val cookieEntries = cookies.toCookieEntries(domain)
            val nevisCookies = repository.toNevisCookiesFromCookieEntry(cookieEntries)
            AuthorizationProvider.CookieAuthorizationProvider.create(nevisCookies)
        }

        var registrationBuilder = mobileAuthenticationClient.operations().registration()
            .username(userId)
            .authorizationProvider(authorizationProvider)
        // Device information is optional; without it the builder stays unchanged.
        deviceInformation?.let {
            registrationBuilder = registrationBuilder.deviceInformation(it)
        }
        registrationBuilder = registrationBuilder.authenticatorSelector(object  : AuthenticatorSelector {
            override fun selectAuthenticator(
                context: AuthenticatorSelectionContext,
                handler: AuthenticatorSelectionHandler
            ) {
                // The SDK callback cannot suspend, so trySend is used; if the send fails, the
                // event is dropped and the handler gets no answer.
                scope.channel.trySend(
                    AuthenticatorSelectorEvent(context, handler)
                )
            }
        })
        // The builder returned by block is the one awaited, so block may add settings and send its
        // own events.
        registrationBuilder = block(registrationBuilder, scope.channel)

        // Registration step
        repository.await(registrationBuilder, option)
        repository.refreshLocalDeviceInformation()
        // Closing first lets awaitClose return rather than suspend until the collector cancels.
        scope.channel.close()
        scope.awaitClose()
    }
}
