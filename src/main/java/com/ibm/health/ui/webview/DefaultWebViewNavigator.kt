package com.ibm.health.ui.webview

import com.ibm.health.common.oidc.WebViewNavigator
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ui.navigation.toResultNav

import io.ktor.http.Cookie
import io.ktor.http.Url
import io.ktor.http.renderSetCookieHeader

/**
 * Default implementation of [WebViewNavigator].
 * To navigate to the web view, go to the [WebViewRequiredActionFragmentNav] class.
 */
class DefaultWebViewNavigator : WebViewNavigator {

    /**
     * Navigates to the web view screen.
     *
     * @return the navigation destination.
     */
    override fun webView(
        url: Url,
        cookies: List<Cookie>
    ): ResultNav<Unit> = WebViewRequiredActionFragmentNav(
        url = url.toString(),
        cookies = cookies.map { renderSetCookieHeader(it) }
    ).toResultNav()
}
