/*
 * Keeps cookies both in a ktor AcceptAllCookiesStorage, which answers requests, and in a StateFlow
 * list that can be read, observed and saved. addCookie updates both. Restoring or removing clears
 * the storage and list and re-adds the kept cookies through addCookie, so the two stay in step.
 */
package com.ibm.health.common.http.cookie

import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.http.Cookie
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.encodedPath
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking

/**
 * Accepts all cookies like [AcceptAllCookiesStorage] and keeps them as a list, so they can be saved
 * ([serializable], [observe]) and put back ([restore]).
 */
public class RestorableAcceptAllCookiesStorage : CookiesStorage {
    /**
     * This is a var because replaceAll swaps in a fresh storage.
     */
    private var storage = AcceptAllCookiesStorage()
    private val cookies = MutableStateFlow<List<Cookie>>(emptyList())

    /** The stored cookies, with domain and path filled in. */
    public val serializable: List<Cookie>? get() = cookies.value

    public fun observe(): Flow<List<Cookie>?> = cookies

    public suspend fun restore(saved: List<Cookie>) {
        replaceAll(saved)
    }

    override suspend fun get(requestUrl: Url): List<Cookie> = storage.get(requestUrl)

    override suspend fun addCookie(requestUrl: Url, cookie: Cookie) {
        // A missing domain becomes the request host. A path not starting with / becomes the
        // request path's directory, so /a/b/c gives /a/b, and /a gives an empty string, which
        // becomes /.
        val filled = cookie.copy(
            domain = (cookie.domain ?: requestUrl.host).lowercase(),
            path = cookie.path?.takeIf { it.startsWith("/") } ?: requestUrl.encodedPath.substringBeforeLast('/').ifEmpty { "/" },
        )
        storage.addCookie(requestUrl, filled)
        // A cookie with the same name, domain and path is replaced and moves to the end of the
        // list.
        cookies.update { current -> current.filterNot { it.name == filled.name && it.domain == filled.domain && it.path == filled.path } + filled }
    }

    public fun removeCookieByName(name: String) {
        removeCookie { it.name == name }
    }

    public fun removeCookie(predicate: (Cookie) -> Boolean) {
        // runBlocking blocks the calling thread until the storage is rebuilt.
        runBlocking { replaceAll(cookies.value.filterNot(predicate)) }
    }

    private suspend fun replaceAll(saved: List<Cookie>) {
        storage.close()
        storage = AcceptAllCookiesStorage()
        cookies.value = emptyList()
        // Each URL uses the domain without its leading dot and https for secure cookies, so the
        // storage accepts the cookie again.
        saved.forEach { cookie ->
            val url = URLBuilder(
                protocol = if (cookie.secure) URLProtocol.HTTPS else URLProtocol.HTTP,
                host = cookie.domain.orEmpty().trimStart('.'),
            ).apply { encodedPath = cookie.path ?: "/" }.build()
            addCookie(url, cookie)
        }
    }

    /**
     * Only the storage is closed. The list and its observers keep their last value.
     */
    override fun close() {
        storage.close()
    }
}
