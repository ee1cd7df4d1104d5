/*
 * Builds the same cookie-backed authentication as the in-band flow, but returns the repository's
 * awaited result as an AuthorizationProvider. Authenticator selection and PIN verification
 * requests both reach the collector as PinLoginEvents.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider
import ch.nevis.mobile.sdk.api.authorization.SessionProvider
import com.ibm.health.common.http.util.toCookieEntries
import com.ibm.health.ehealthid.core.authoption.LoginOption
import io.ktor.http.Url
import io.ktor.http.fullPath
import io.ktor.http.protocolWithAuthority
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun ProducerScope<PinLoginEvent>.pinAuthorization(
  repository: FidoAuthRepository,
  authUrl: Url,
  userId: String,
  option: LoginOption.FidoLoginOption
): AuthorizationProvider {
  val client = repository.nevisClientFactory.create(authUrl.fullPath)
  val cookieUrl = Url(authUrl.protocolWithAuthority)
  // As in the in-band flow, only the scheme and authority of authUrl select the cookies, while the
  // client is created from its path and query.
  val cookies = repository.cookieRepo.getCookies(cookieUrl).toCookieEntries(cookieUrl)

  return client
    .operations()
    .authentication()
    .username(userId)
    .sessionProvider(
      SessionProvider.CookieSessionProvider.create(repository.toNevisCookiesFromCookieEntry(cookies))
    ).authenticatorSelector {
      // The handler travels inside the event so the collector can answer the selection; trySend
      // keeps the callback from suspending.
      context, handler -> channel.trySend(AuthenticatorSelectorEvent(context, handler))
    }.pinUserVerifier(
      channel.eventPinUserVerifier()
    ).let { authentication ->
      repository.await(authentication, option)
    }
}
