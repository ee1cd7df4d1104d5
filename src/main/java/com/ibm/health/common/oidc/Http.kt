package com.ibm.health.common.oidc

import com.ibm.health.common.http.util.CookieEntry
import com.ibm.health.common.http.util.addCookies
import com.ibm.health.common.http.util.addErrorValidation
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.plugins.cookies.HttpCookies

/**
 * Configures HTTP client to be suitable for use with OAuth providers.
 * Initializes the cookiesStorage with the provided [initialCookies] and makes the cookies available for the HttpClient.
 * Adds error validation to the client.
 *
 * @param initialCookies Optional initial cookies to be added to the cookiesStorage.
 * @param cookiesStorage Optional cookiesStorage to store the cookies. Default is AcceptAllCookiesStorage().
 * @return Returns the HttpClient configured for OAuth providers.
 */
public suspend fun HttpClient.configOAuthClient(
    initialCookies: List<CookieEntry> = emptyList(),
    cookiesStorage: CookiesStorage = AcceptAllCookiesStorage()
): HttpClient {
    // Cookies go into the storage before the client is built, so the first request already carries
    // them.
    cookiesStorage.addCookies(initialCookies)

    // config returns a new client sharing this storage; the receiver keeps its own settings.
    return config {
        configOAuthClient(cookiesStorage)
    }
}

/**
 * Configures HttpClient configuration for OAuth clients.
 *
 * @param cookiesStorage Is storage for cookies. Default is [AcceptAllCookiesStorage].
 *
 */
public fun HttpClientConfig<*>.configOAuthClient(cookiesStorage: CookiesStorage? = AcceptAllCookiesStorage()) {
    // A null storage skips HttpCookies entirely, so no cookies are kept between requests.
    cookiesStorage?.let {
        install(HttpCookies) {
            storage = it
        }
    }

    // Error validation is added whether or not cookies are enabled.
    addErrorValidation()
}

/**
 * Configures the HttpClient to be suitable for use with Identity providers.
 *
 * @param initialCookies Optional initial cookies to be used in the HTTP client.
 * @return Configured HttpClient.
 */
@Deprecated(
    "Use configOAuthClient",
    ReplaceWith("configOAuthClient(initialCookies)", "com.ibm.health.common.oidc.configOAuthClient")
)
/**
 * Always uses a fresh AcceptAllCookiesStorage, as the default of configOAuthClient does.
 */
public suspend fun HttpClient.configKeycloakClient(initialCookies: List<CookieEntry> = emptyList()): HttpClient =
    configOAuthClient(initialCookies)
