/*
 * Declares navigation to a web view that opens a URL with the given cookies.
 */
package com.ibm.health.common.oidc

import com.ibm.health.common.ui.navigation.ResultNav
import io.ktor.http.Cookie
import io.ktor.http.Url

/**
 * A webviewer navigator interface.
 */
interface WebViewNavigator {
    fun webView(url: Url, cookies: List<Cookie>): ResultNav<Unit>
}
