package com.ibm.health.common.http.util

import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.http.Cookie
import io.ktor.http.Url
import io.ktor.http.parseServerSetCookieHeader

/**
 * A cookie together with the URL it was received from.
 */
public data class CookieEntry(val url: Url, val cookie: Cookie)

/** Parses `Set-Cookie` header values received from [url]. */
public fun List<String>.toCookieEntries(url: Url): List<CookieEntry> =
    map { CookieEntry(url, parseServerSetCookieHeader(it)) }

public suspend fun CookiesStorage.addCookies(cookies: List<CookieEntry>) {
    cookies.forEach { addCookie(it.url, it.cookie) }
}

/** Adds the cookies of `Set-Cookie` header values received from [url]. */
public suspend fun CookiesStorage.addCookies(url: Url, cookies: List<String>) {
    addCookies(cookies.toCookieEntries(url))
}
