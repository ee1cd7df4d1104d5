/*
 * Shows a web page with cookies set in advance, and leaves on system back or the close icon. The
 * URL and raw Set-Cookie strings come from the navigation args. The fragment registers itself as
 * the web view's SafeWebViewClient before loading the page. Page start and finish switch the
 * loading indicator on and off, and errors switch it off. Both exits run onBackPressed, which
 * hides and stops the web view before navigating back one step.
 */
package com.ibm.health.ui.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.ibm.health.common.android.utils.viewBinding
import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.navigation.android.getArgs
import com.ibm.health.common.navigation.android.triggerBackNavigation
import com.ibm.health.common.security.android.webview.SafeCookieEntry
import com.ibm.health.common.security.android.webview.SafeWebViewClient
import com.ibm.health.common.security.android.webview.WebViewError
import com.ibm.health.common.security.android.webview.initSafe
import com.ibm.health.ui.CommonBaseFragment
import com.ibm.health.ui.databinding.EgaWebviewRequiredActionBinding
import com.ibm.health.ui.navigation.ScreenResultType
import io.ktor.http.parseServerSetCookieHeader
import android.webkit.WebView

class WebViewRequiredActionFragment :
    CommonBaseFragment(),
    ScreenResultType<Unit>,
    SafeWebViewClient {
    private val binding by viewBinding(EgaWebviewRequiredActionBinding::inflate)

    private val args: WebViewRequiredActionFragmentNav by lazy {
        getArgs()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled and bound to this fragment's lifecycle, so system back reaches
        // onBackPressed only while the fragment is alive.
        activity?.onBackPressedDispatcher?.addCallback(this, true) {
            onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // layout for the x close view
        binding.egaIvClose.setOnClickListener {
            onBackPressed()
        }

        // Cookies are installed before loadUrl below so the first request can carry them; each
        // string is parsed as a server Set-Cookie header and tied to args.url.
        binding.webViewRequiredAction.initSafe(
            webViewClient = this@WebViewRequiredActionFragment,
            cookieEntries = args.cookies.map { SafeCookieEntry(args.url, parseServerSetCookieHeader(it)) }
        )
        binding.webViewRequiredAction.loadUrl(args.url)
    }

    override suspend fun onError(error: WebViewError, isPageLoad: Boolean) {
        setLoading(false)
        // Only errors that carry a throwable reach the base fragment's error handling; the others
        // just end the loading state.
        error.error?.let { super<CommonBaseFragment>.onError(it) }
    }

    override fun onPageFinished(view: WebView, url: String) {
        setLoading(false)
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        setLoading(true)
        super.onPageStarted(view, url, favicon)
    }

    fun onBackPressed(): Abortable {
        binding.webViewRequiredAction.visibility = View.GONE
        binding.webViewRequiredAction.stopLoading()
        triggerBackNavigation(1)
        return Abort
    }
}
