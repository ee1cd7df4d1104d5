package com.ibm.health.ui.webview

import android.webkit.WebView

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.security.android.webview.SafeWebViewClient
import com.ibm.health.ui.compose.integration.ExternalLinkNavigator
import com.ibm.health.ui.config.huiDeps

/**
 * A client that delegates the handling of all urls (intended to be external) to the deps [ExternalLinkNavigator],
 * also for the [openUrlExternally] function.
 */
class ExternalLinkNavigatorWebViewClient(
    private val externalLinkNavigator: ExternalLinkNavigator = huiDeps.externalLinkNavigator()
) : SafeWebViewClient {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        try {
            externalLinkNavigator.openExternalLink(url)
            true
        } catch (e: Throwable) {
            if (e.isFatal()) throw e
            false
        }

    override fun openUrlExternally(view: WebView, url: String) {
        try {
            externalLinkNavigator.openExternalLink(url)
        } catch (e: Throwable) {
            // Non-fatal failures are swallowed and fatal ones are rethrown.
            if (e.isFatal()) throw e
        }
    }
}
