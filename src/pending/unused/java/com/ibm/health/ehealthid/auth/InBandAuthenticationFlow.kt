/*
 * Runs an in-band authentication inside a producer. It builds an authentication for userId whose
 * session is made from the cookies stored for the auth host. That authentication and the channel
 * go to block, the repository awaits block's result, and the channel is then closed.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.authorization.SessionProvider
import ch.nevis.mobile.sdk.api.operation.Authentication
import com.ibm.health.common.http.util.toCookieEntries
import com.ibm.health.ehealthid.core.authoption.LoginOption
import io.ktor.http.Url
import io.ktor.http.fullPath
import io.ktor.http.protocolWithAuthority
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose

internal suspend inline fun <reified T : AuthEvent> ProducerScope<T>.inBandAuthenticationFlow(
  repository: FidoAuthRepository,
  authUrl: Url,
  crossinline block: suspend (
    Authentication,
    SendChannel<T>
  ) -> Authentication,

  userId: String,
  option: LoginOption.FidoLoginOption
) {
  repository.withCookiesUpdate {
    val client = repository.nevisClientFactory.create(authUrl.fullPath)
    val cookieUrl = Url(authUrl.protocolWithAuthority)
    val cookies = repository.cookieRepo.getCookies(cookieUrl).toCookieEntries(cookieUrl)

    block(
      client
        .operations()
        .authentication()
        .username(userId)
        .sessionProvider(
          SessionProvider.CookieSessionProvider.create(repository.toNevisCookiesFromCookieEntry(cookies))
        ).authenticatorSelector {
          context, handler ->
            // Forwards the authenticator selection to the flow collector
            channel.trySend(AuthenticatorSelectorEvent(context, handler) as T)
        }, channel).let { authentication ->
      repository.await(authentication, option)
    }
  }

  // Closing first ends the collector's flow, so awaitClose returns at once instead of waiting.
  channel.close()
  awaitClose()
}
