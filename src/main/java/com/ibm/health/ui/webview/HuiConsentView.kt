/*
 * Loads the body of an HTML consent text as its own page on the constructor's background color.
 * The padding flag and the page-finished listener are only stored here and read later, so set them
 * before calling setHtmlContent.
 */
package com.ibm.health.ui.webview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ibm.health.common.security.android.webview.SafeWebView

/** WebView that shows a consent text (HTML) on a given background. */
class HuiConsentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val backgroundColor: Int = Color.WHITE,
) : SafeWebView(context, attrs) {

    /**
     * Read only when setHtmlContent builds the page, so changing it later leaves an already loaded
     * page as it is.
     */
    private var assetFilePadding = true
    private var onPageFinished: ((WebView, String) -> Unit)? = null

    init {
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Loads that finish before a listener is set are ignored, and setting a new
                // listener replaces the previous one.
                onPageFinished?.invoke(view, url)
            }
        }
    }

    fun applyAssetFilePadding(apply: Boolean) {
        assetFilePadding = apply
    }

    fun setOnPageFinishedListener(listener: (WebView, String) -> Unit) {
        onPageFinished = listener
    }

    /** Shows the body of [html]. */
    fun setHtmlContent(html: String) {
        loadHtmlWithAssetFile(substringHtmlBody(html), backgroundColor, assetFilePadding)
    }
}
