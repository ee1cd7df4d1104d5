@file:JvmName("CookieRepositoryKt")

package com.ibm.health.ehealthid.core

import io.ktor.http.Url

/**
 * Adds cookies from [cookies] to this storage.
 */
@Suppress("unused")
public suspend fun CookieRepository.addCookies(url: String, cookies: List<String>): Unit =
    addCookies(Url(url), cookies)

/**
 * Returns all cookies for [url].
 */
@Suppress("unused")
public suspend fun CookieRepository.getCookies(url: String): List<String> =
    getCookies(Url(url))
