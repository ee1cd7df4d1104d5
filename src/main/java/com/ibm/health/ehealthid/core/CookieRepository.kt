package com.ibm.health.ehealthid.core

import com.ibm.health.common.http.cookie.RestorableAcceptAllCookiesStorage
import com.ibm.health.common.http.util.addCookies
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.http.Cookie
import io.ktor.http.Url
import io.ktor.http.renderSetCookieHeader

/**
 * Cookie repository
 */
public class CookieRepository {

    /**
     * clear() replaces this instance rather than emptying it, so anything holding the instance
     * directly keeps the old cookies.
     */
    internal var internalStorage: RestorableAcceptAllCookiesStorage =
        RestorableAcceptAllCookiesStorage()

    /**
     * Returns cookies storage.
     */
    public val storage: CookiesStorage by lazy {
        // Wraps the repository rather than internalStorage, so the client follows the storage
        // swapped in by clear().
        CookieStorageWrapper(this)
    }

    /**
     * Returns all cookies for [url].
     */
    @Suppress("MemberVisibilityCanBePrivate")
    public suspend fun getCookies(url: Url): List<String> {
        // Each cookie is rendered as a Set-Cookie header value.
        return internalStorage.get(url).map { cookie ->
            renderSetCookieHeader(cookie)
        }
    }

    /**
     * Adds cookies from [cookies] to this storage.
     */
    public suspend fun addCookies(url: Url, cookies: List<String>): Unit =
        internalStorage.addCookies(url, cookies)

    /**
     * Remove cookie by [name].
     */
    public fun removeCookieByName(name: String) {
        internalStorage.removeCookieByName(name)
    }

    /**
     * Remove cookie by [predicate].
     */
    public fun removeCookie(predicate: (Cookie) -> Boolean) {
        internalStorage.removeCookie(predicate)
    }

    /**
     * Clears this storage and removes all cookies.
     */
    public fun clear() {
        internalStorage = RestorableAcceptAllCookiesStorage()
    }
}
