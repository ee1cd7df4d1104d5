package com.ibm.health.ehealthid.core

import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.http.Cookie
import io.ktor.http.Url

/**
 * Wrapper to expose the internal cookie storage to ktor client. It always delegates to the
 * repository's current internal storage, so that storage can be replaced from within the SDK.
 */
internal class CookieStorageWrapper(private val cookieRepo: CookieRepository) : CookiesStorage {
    /**
     * Reads internalStorage on every call, so a storage swapped in by CookieRepository.clear()
     * applies to the next request.
     */
    override suspend fun get(requestUrl: Url): List<Cookie> =
        cookieRepo.internalStorage.get(requestUrl)

    override suspend fun addCookie(requestUrl: Url, cookie: Cookie) {
        cookieRepo.internalStorage.addCookie(requestUrl, cookie)
    }

    /**
     * Closes only the storage that is current at call time.
     */
    override fun close() {
        cookieRepo.internalStorage.close()
    }
}
