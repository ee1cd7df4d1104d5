package com.ibm.health.common.security.android.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Cookie
import io.ktor.http.Url
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.Serializable

/** A [WebView] meant to be set up with [initSafe]. */
open class SafeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr)

/** Decides which URLs the safe WebView may load itself. */
fun interface UrlAllowList {
    fun isAllowed(url: String): Boolean
}

/** Callbacks and policy of a safe WebView. Every member has a default. */
interface SafeWebViewClient {
    val javaScriptEnabled: Boolean get() = false

    /** URLs outside this list are opened externally instead. */
    val urlAllowList: UrlAllowList get() = UrlAllowList { true }

    fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {}

    fun onPageFinished(view: WebView, url: String) {}

    /** Return true to handle [url] yourself instead of loading it. */
    fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = false

    /** Opens a URL that the WebView must not load. */
    fun openUrlExternally(view: WebView, url: String) {
        view.context.openUrlExternally(url)
    }

    suspend fun onError(error: WebViewError, isPageLoad: Boolean) {}

    /** Return false to stop processing [response]. */
    suspend fun onResponse(response: HttpResponse, isPageLoad: Boolean): Boolean = true
}

fun SafeWebViewClient(): SafeWebViewClient = DefaultSafeWebViewClient()

/** A failed request of the safe WebView. */
sealed class WebViewError(val url: String, val error: Throwable?) {
    class NetworkError(url: String, error: Throwable?) : WebViewError(url, error)
    class TLSError(url: String, error: Throwable?) : WebViewError(url, error)
    class GeneralError(url: String, error: Throwable?) : WebViewError(url, error)
}

class ForbiddenUrl(val url: String) : Exception("Forbidden URL: $url")

class MissingRedirectUrl : Exception("Redirect without a location")

class OpeningUrlFailedException(url: String, cause: Throwable?) : Exception("Can't open $url", cause)

/** A cookie to place in the safe WebView's cookie storage for [url]. */
data class SafeCookieEntry(val url: String, val cookie: Cookie)

/** A request body captured from the page: plain, or as form parameters. */
internal class RequestInformation(
    val parameterString: String,
    val parameterList: List<RequestParameter> = emptyList(),
)

@Serializable
internal class RequestParameter(val name: String, val value: String, val fileData: FileData? = null)

internal suspend fun addInitialCookie(storage: CookiesStorage, entry: SafeCookieEntry) {
    storage.addCookie(Url(entry.url), entry.cookie)
}

internal fun generateBoundary(): String =
    "----SafeWebViewBoundary" + Random.nextBytes(16).joinToString("") { (it.toInt() and 0xFF).toString(16).padStart(2, '0') }

/** Opens [url] in another app; throws [OpeningUrlFailedException] if none can. */
fun Context.openUrlExternally(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            if (this@openUrlExternally !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    } catch (e: ActivityNotFoundException) {
        throw OpeningUrlFailedException(url, e)
    }
}

/** Loading state of a safe WebView. */
class SafeWebViewState {
    internal val mutableProgress = MutableStateFlow(0)
    val progress: StateFlow<Int> = mutableProgress.asStateFlow()
}

/**
 * Sets this WebView up so that all its requests go through [httpClient] (cookies, redirects and
 * the allow list under our control), with file access off.
 */
fun WebView.initSafe(
    webViewClient: SafeWebViewClient = SafeWebViewClient(),
    cookieEntries: List<SafeCookieEntry> = emptyList(),
    httpClient: HttpClient = HttpClient(OkHttp),
): SafeWebViewState {
    val state = SafeWebViewState()
    settings.apply {
        javaScriptEnabled = webViewClient.javaScriptEnabled
        allowFileAccess = false
        allowContentAccess = false
        @Suppress("DEPRECATION")
        saveFormData = false
    }
    this.webViewClient = RealWebViewClient(this, httpClient, webViewClient, cookieEntries)
    webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            state.mutableProgress.value = newProgress
        }
    }
    return state
}
