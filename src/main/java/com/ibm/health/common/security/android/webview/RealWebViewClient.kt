/*
 * Sends the WebView's requests through a Ktor HttpClient that has its own cookie storage, so
 * cookies, redirects and request bodies are handled in Kotlin rather than by the WebView. On each
 * page start and page finish, injected JavaScript wraps XMLHttpRequest.send, fetch and POST form
 * submission. These wrappers hand request bodies to an InterceptorJavaScriptInterface that fills
 * interceptedRequests, keyed by an id the scripts also put in the INTERCEPT_HEADER request header
 * ("FORM" for form posts). shouldInterceptRequest reads that header, rebuilds the request through
 * sendRequest and fromWebResourceRequest with the stored body attached, and turns the HTTP result
 * or failure into a WebResourceResponse. Main-frame redirects become a fake meta-refresh page,
 * tracked by fakeMetaRedirectTarget and originalPreRedirectRequest. URL policy, error reporting
 * and response vetting are left to SafeWebViewClient.
 */
package com.ibm.health.common.security.android.webview

import android.graphics.Bitmap
import android.net.Uri
import android.text.Html
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ensody.reactivestate.isFatal
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.utils.base64.decodeBase64
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsBytes
import io.ktor.client.utils.buildHeaders
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.charset
import io.ktor.http.contentType
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.content.ByteArrayContent
import io.ktor.util.toMap
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** A [WebViewClient] that performs the WebView's requests with its own [HttpClient]. */
internal class RealWebViewClient(
    private val webView: WebView,
    httpClient: HttpClient,
    private val safeWebViewClient: SafeWebViewClient = SafeWebViewClient(),
    /** Optional cookies to prepopulate in the client. */
    initialCookies: List<SafeCookieEntry> = emptyList()
) : WebViewClient() {
    /**
     * The [HttpClient] to use.
     */
    private val client = httpClient.config {
        // We manage the cookies ourselves
        install(HttpCookies) {
            // The storage keeps cookies in memory for this client only. Each initial cookie is
            // added inside runBlocking, one entry at a time, so every entry is in storage before
            // the storage is assigned and the client is built.
            val storage = AcceptAllCookiesStorage()
            initialCookies.forEach { entry ->
                runBlocking { addInitialCookie(storage, entry) }
            }
            this.storage = storage
        }
        // Redirects are turned off so that interceptRequest sees every 3xx response and can choose
        // between a fake meta redirect and a manual re-request. With expectSuccess off, 4xx and
        // 5xx responses come back as responses instead of exceptions, so the WebView shows them
        // with their real status.
        followRedirects = false
        expectSuccess = false
    }

    /** Stores original requests while waiting for intercepted data from the web page. */
    private val interceptedRequests: MutableMap<String, RequestInformation> = ConcurrentHashMap()

    /**
     * Recall the target for our fake <meta> redirects.
     * This is important to be able to remove the fake <meta> page from the history.
     */
    private var fakeMetaRedirectTarget: String? = null

    /**
     * When we intercept the original navigation request and process its redirects, the URL changes
     * in the browser, but the meta redirect will not use that URL, and so it loses the data from
     * the previous navigation.
     * So we store that information here in case we detect a redirect navigation, so we can use that
     * instead.
     */
    private var originalPreRedirectRequest: WebResourceRequest? = null

    /**
     * The interface shares interceptedRequests with this client and is registered under the name
     * the injected scripts call. It is registered in the constructor, before any page is loaded,
     * because the platform exposes an added interface only to pages loaded after the call.
     */
    init {
        webView.addJavascriptInterface(
            InterceptorJavaScriptInterface(interceptedRequests),
            IBM_INTERCEPTOR
        )
    }

    /**
     * Called from callShouldOverrideUrlLoading before a URL is opened externally. If that URL is
     * the target of the fake meta page, the WebView goes back so the blank redirect page does not
     * stay in its history.
     */
    fun navigateBackIfOnFakeMetaRedirect(url: String) {
        // Remove the fake <meta> redirect page from the history.
        if (fakeMetaRedirectTarget == url && webView.canGoBack()) {
            // Cleared before goBack so that a second call with the same URL does not step back a
            // second time.
            fakeMetaRedirectTarget = null
            webView.goBack()
        }
    }

    /**
     * The XHR wrapper is injected again on every page start. The real send is stored on the
     * prototype only once, so re-injecting never wraps the wrapper. Each send takes a fresh id
     * from requestId. A FormData body becomes a JSON list of URL-encoded names and values, with
     * each file read into base64 plus its name and type, and goes to interceptBodyWithFile. Any
     * other non-empty body goes to intercept. In both cases the id is set as a header so the
     * Kotlin side can match the body. The real send waits until any file reads have finished.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        // Injectable JavaScript that overrides XMLHttpRequest.send() to report request bodies
        // (files as base64) back to the application through the JavaScript interface, so that
        // the requests can be rebuilt with the HttpClient.
        view?.evaluateJavascript(
            """
            // Used by both XMLHttpRequest and fetch()
            let requestId = 0

            ;(function() {
                if (!XMLHttpRequest.prototype.__comibmhealthRealSend) {
                    XMLHttpRequest.prototype.__comibmhealthRealSend = XMLHttpRequest.prototype.send
                }

                function getFileData(file) {
                    const reader = new FileReader();
                    return new Promise((resolve, reject) => {
                        reader.onerror = () => { reader.abort(); reject(new Error("Error parsing file"));}
                        reader.onload = function () {

                            //File represented as byte array
                            let bytes = Array.from(new Uint8Array(this.result));

                            //We need the base64 representation of the file
                            let fileAsBase64 = btoa(bytes.map((item) => String.fromCharCode(item)).join(""));

                            resolve({
                                fileAsBase64: fileAsBase64,
                                fileName: file.name,
                                fileType: file.type
                            });
                        }
                        reader.readAsArrayBuffer(file);
                    });
                }

                XMLHttpRequest.prototype.send = async function(body) {
                    let id = (requestId++).toString()

                    let bodyData = []
                    // For now just in case there is a file inside the body we want to extract and convert it
                    // into a base64 string so it can be passed down to our request
                    if (body instanceof FormData) {
                        for (const pair of body) {
                            let name = encodeURIComponent(pair[0])
                            let value = pair[1]
                            let fileData = null
                            if (value instanceof File) {
                                // Retrieve additional file information that is needed for the request
                                fileData = await getFileData(value)
                                value = fileData.fileAsBase64
                                delete(fileData.fileAsBase64)
                            } else {
                                value = encodeURIComponent(value)
                            }
                            bodyData.push({
                               name: name,
                               value: value,
                               fileData: fileData
                            })
                        }
                    }

                    if (bodyData.length > 0) {
                        this.setRequestHeader('$INTERCEPT_HEADER', id)
                       __comibmhealthRequestInterceptor.interceptBodyWithFile(id, JSON.stringify(bodyData))
                    } else {
                        if (body) {
                            this.setRequestHeader('$INTERCEPT_HEADER', id)
                            __comibmhealthRequestInterceptor.intercept(id, body)
                        }
                    }

                    this.__comibmhealthRealSend(body)
                }
                })();
        """.trimIndent(),
            { }
        )
        // The callback is forwarded only when the URL is present, and this client's own WebView is
        // used when the platform passes none.
        if (url != null) {
            safeWebViewClient.onPageStarted(view ?: webView, url, favicon)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // The fetch wrapper reads the body as text and rebuilds the Request without a body for
        // GET. When the body is non-empty it appends the intercept header and reports the body.
        // Its ids come from the requestId counter declared by the page-start script, so XHR and
        // fetch ids don't collide. POST forms report their URL-encoded fields under the fixed id
        // 'FORM'. form.submit() is wrapped as well because it fires no submit event. A
        // MutationObserver also covers forms and fields added later. Text inputs and textareas get
        // autocomplete, autocorrect and spellcheck turned off.
        view?.evaluateJavascript(
            // language=js
            """;(function() {
function getFormEncoded(form) {
    let data = new FormData(form)
    let params = new URLSearchParams(data)
    return params.toString()
}

let __comibmhealthRealFetch = window.fetch

window.fetch = async function(input, options) {
    let tmpRequest = new Request(input, options)
    let body = await tmpRequest.text()
    //"body" on "GET" requests on HTTP requests should not be used
    let request = (tmpRequest.method == "GET") ?
        new Request(tmpRequest.url, {
            cache: tmpRequest.cache,
            credentials: tmpRequest.credentials,
            headers: tmpRequest.headers,
            integrity: tmpRequest.integrity,
            method: tmpRequest.method,
            mode: tmpRequest.mode,
            redirect: tmpRequest.redirect,
            referrer: tmpRequest.referrer,
        })
    :
        new Request(tmpRequest.url, {
            body: body,
            cache: tmpRequest.cache,
            credentials: tmpRequest.credentials,
            headers: tmpRequest.headers,
            integrity: tmpRequest.integrity,
            method: tmpRequest.method,
            mode: tmpRequest.mode,
            redirect: tmpRequest.redirect,
            referrer: tmpRequest.referrer,
        })
    let id = (requestId++).toString()
    if (body) {
        request.headers.append('$INTERCEPT_HEADER', id)
        __comibmhealthRequestInterceptor.intercept(id, body)
    }
    return __comibmhealthRealFetch(request)
}

function submitHandler(form) {
    __comibmhealthRequestInterceptor.intercept('FORM', getFormEncoded(form))
}
function registerSubmitHandler(form) {

    if (form.method.toLowerCase() !== 'post') {
        return
    }

    // Remove any existing handlers
    if (form.__comibmhealthRealSubmit) {
        form.submit = form.__comibmhealthRealSubmit
        form.removeEventListener('submit', form.__comibmhealthSubmitHandler)
    }

    form.__comibmhealthSubmitHandler = () => submitHandler(form)
    form.addEventListener('submit', form.__comibmhealthSubmitHandler)

    // Also intercept submit() calls because those don't trigger any event handlers
    form.__comibmhealthRealSubmit = form.submit
    form.submit = () => {
        submitHandler(form)
        form.__comibmhealthRealSubmit()
    }
}

function setupInputField(field) {
    if (field.type.toLowerCase() === 'text') {
        setupInputFieldAttrs(field)
    }
}

function setupTextAreaField(field) {
    setupInputFieldAttrs(field)
}

function setupInputFieldAttrs(field) {
    field.autocomplete = 'off'
    field.autocorrect = 'off'
    field.spellcheck = false
}

function watchNodes(type, tracker) {
    let observer = new MutationObserver((mutations) => {
        for (let mutation of mutations) {
            for (let node of mutation.addedNodes) {
                if (node.tagName && node.tagName.toLowerCase() === type.toLowerCase()) {
                    tracker(node)
                }
            }
        }
    })
    observer.observe(document, {
        childList: true,
        subtree: true
    })
    for (let node of document.querySelectorAll(type)) {
        tracker(node)
    }
}

watchNodes('form', registerSubmitHandler)
watchNodes('input', setupInputField)
watchNodes('textarea', setupTextAreaField)

})();""",
            { }
        )
        if (url != null) {
            safeWebViewClient.onPageFinished(view ?: webView, url)
        }
    }

    /**
     * Both overloads reduce to the URL string and share one decision in
     * callShouldOverrideUrlLoading.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request gives a null URL, which callShouldOverrideUrlLoading treats as "let the
        // WebView load it".
        val url = request?.url?.toString()
        return callShouldOverrideUrlLoading(view, url)
    }

    @Deprecated("Deprecated in parent")
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?
    ): Boolean = callShouldOverrideUrlLoading(view, url)

    fun isAllowedToOpenUrl(url: String): Boolean =
        // Only HTTPS URLs are allowed to be opened in the WebView.
        if (!url.startsWith("https://")) {
            false
        } else {
            safeWebViewClient.urlAllowList.isAllowed(url)
        }

    /**
     * The order is: SafeWebViewClient decides first. After that, a URL outside HTTPS or the allow
     * list is opened externally and the WebView navigation is cancelled. Any remaining URL returns
     * false, so the WebView loads it and shouldInterceptRequest then fetches it.
     */
    private fun callShouldOverrideUrlLoading(
        optionalView: WebView?,
        url: String?
    ): Boolean {
        if (url == null) {
            return false
        }
        val view = optionalView ?: webView
        if (safeWebViewClient.shouldOverrideUrlLoading(view, url)) {
            return true
        }

        if (!isAllowedToOpenUrl(url)) {
            try {
                // This runs before opening externally, so a fake meta page pointing at the
                // external URL is removed from history first.
                navigateBackIfOnFakeMetaRedirect(url)
                safeWebViewClient.openUrlExternally(view, url)
            } catch (e: OpeningUrlFailedException) {
                Lumber.e(e)
            }
            return true
        }

        return false
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // Returning null lets the WebView load data: URLs itself without going through the
        // HttpClient.
        if ((request == null) || (request.url.scheme == "data")) {
            return null
        }

        val url = request.url.toString()
        val method = request.method
        // The body is only looked up here, not removed. fromWebResourceRequest removes it when the
        // request is actually built.
        val id = getInterceptedId(request)
        val realBody = interceptedRequests[id]

        // A main-frame request without the intercept header counts as a page load. This includes a
        // main-frame form POST, whose body is stored under "FORM".
        val isPageLoad = !request.requestHeaders.containsKey(INTERCEPT_HEADER) &&
            request.isForMainFrame

        // The saved pre-redirect request is used by only one navigation, the first page load after
        // a fake meta redirect. It is cleared at once so that later page loads use their own
        // request.
        val preRedirectRequest = if (isPageLoad) {
            originalPreRedirectRequest?.also {
                originalPreRedirectRequest = null
            }
        } else {
            null
        }

        // Intercept the request, make the request with HttpClient, and return
        // the resulting response.
        return runBlocking(Dispatchers.Main) {
            // The platform needs a synchronous return value, so the calling thread blocks while
            // this runs on the main dispatcher.
            interceptRequest(
                url,
                method,
                preRedirectRequest,
                request,
                isPageLoad,
                realBody,
                id
            )
        }
    }

    /**
     * Performs the WebView's request with our own [HttpClient] and cookies, following redirects,
     * and converts the result into a [WebResourceResponse].
     */
    private suspend fun interceptRequest(
        url: String,
        method: String,
        preRedirectRequest: WebResourceRequest?,
        request: WebResourceRequest,
        isPageLoad: Boolean,
        realBody: RequestInformation?,
        id: String
    ): WebResourceResponse {
        // url2 and method2 change on each redirect hop followed inside the loop.
        var url2 = url
        var method2 = method
        // WebViews don't allow us to edit the Cookies in the header. To bypass this, we pass
        // the URL from the request over our own client.
        do {
            val response = try {
                // When a pre-redirect request is present, its headers and intercept id are used in
                // place of those of the meta-refresh navigation.
                sendRequest(url2, method2, preRedirectRequest ?: request)
            } catch (e: HttpRequestTimeoutException) {
                // Every failure below is reported to SafeWebViewClient.onError and then shown as a
                // short text/plain page, so the WebView never receives an exception.
                val err = WebViewError.NetworkError(url2, e)
                safeWebViewClient.onError(err, isPageLoad)
                return WebResourceResponse(
                    "text/plain",
                    "UTF-8",
                    /* statusCode = */
                    500,
                    /* reasonPhrase = */
                    "Network error",
                    /* responseHeaders = */
                    mutableMapOf(),
                    "Network error.".byteInputStream(Charsets.UTF_8)
                )
            } catch (e: SSLException) {
                // SSLException is an IOException, so this catch must stay above the IOException
                // catch for TLS failures to be reported as TLSError.
                val err = WebViewError.TLSError(url2, e)
                safeWebViewClient.onError(err, isPageLoad)
                return WebResourceResponse(
                    "text/plain",
                    "UTF-8",
                    500,
                    "SSL/TLS error",
                    mutableMapOf(),
                    "SSL/TLS error.".byteInputStream(Charsets.UTF_8)
                )
            } catch (e: IOException) {
                val err = WebViewError.NetworkError(url2, e)
                safeWebViewClient.onError(err, isPageLoad)
                return WebResourceResponse(
                    "text/plain",
                    "UTF-8",
                    500,
                    "Network error",
                    mutableMapOf(),
                    "Network error.".byteInputStream(Charsets.UTF_8)
                )
            } catch (e: ForbiddenUrl) {
                // ForbiddenUrl is thrown by sendRequest when the allow list rejects a URL,
                // including a redirect target. It is answered with status 403.
                Lumber.d("Forbidden URL: $e")
                val err = WebViewError.GeneralError(url2, e)
                safeWebViewClient.onError(err, isPageLoad)
                return WebResourceResponse(
                    "text/plain",
                    "UTF-8",
                    403,
                    "Forbidden URL",
                    mutableMapOf(),
                    "Forbidden URL (not on AllowList).".byteInputStream(Charsets.UTF_8)
                )
            } catch (e: Throwable) {
                // Errors that isFatal() reports are rethrown. Any other throwable becomes a 500
                // "Unknown error" page.
                if (e.isFatal()) {
                    throw e
                }
                val err = WebViewError.GeneralError(url2, e)
                safeWebViewClient.onError(err, isPageLoad)
                return WebResourceResponse(
                    "text/plain",
                    "UTF-8",
                    500,
                    "Unknown error",
                    mutableMapOf(),
                    "Unknown error.".byteInputStream(Charsets.UTF_8)
                )
            }

            // When SafeWebViewClient rejects the response, the WebView gets an empty text/plain
            // body instead of the server's content.
            if (!safeWebViewClient.onResponse(response, isPageLoad)) {
                return WebResourceResponse(
                    "text/plain",
                    "UTF-8",
                    /* data = */
                    "".byteInputStream(Charsets.UTF_8)
                )
            }

            // WebResourceResponse does not accept status codes 300 to 399, so a redirect can't be
            // passed through to the WebView and has to be resolved here.
            if (response.status.value in 300..399) {
                // Redirect inside the WebView won't be forwarded properly.
                // IMPORTANT: This code also runs for any redirect URL passed to
                // `safeWebViewClient.onResponse()`. So handle that from within the callback if
                // needed.
                // 307 and 308 redirects keep the request method and body.
                if (response.status.value in 307..308) {
                    // fromWebResourceRequest removed this body when it built the request. Putting
                    // it back lets the repeated 307 or 308 request, or the navigation after a fake
                    // meta page, attach the same body again.
                    if (realBody != null) {
                        // We'll replay the request on JS if needed, so leave the interception
                        // data intact for a future request
                        interceptedRequests[id] = realBody
                    }
                }
                val location = response.headers[HttpHeaders.Location]
                // A redirect without a Location header, or with an empty one, can't be followed,
                // so it is reported as an error and answered with status 500.
                if (location.isNullOrEmpty()) {
                    val err = WebViewError.GeneralError(url2, MissingRedirectUrl())
                    safeWebViewClient.onError(err, isPageLoad)
                    return WebResourceResponse(
                        "text/plain",
                        "UTF-8",
                        500,
                        "Missing redirect URL",
                        mutableMapOf(),
                        "Missing redirect URL.".byteInputStream(Charsets.UTF_8)
                    )
                }

                // On a page load the WebView is given a meta-refresh page instead of the redirect.
                // The target is remembered for navigateBackIfOnFakeMetaRedirect, and the first
                // request is saved for the navigation that the refresh triggers.
                if (isPageLoad) {
                    // Hack: We can't get cookies directly from the response. So the cookie header
                    // won't end up in the WebView's CookieManager, and the redirect won't work as
                    // expected.
                    // So as a hack, we (re-)navigate to a fake <meta> redirect, which will preserve
                    // the cookies, and it will trigger the navigation request for the real URL.
                    fakeMetaRedirectTarget = location
                    originalPreRedirectRequest = preRedirectRequest ?: request
                    // The location is escaped with Html.escapeHtml so that quotes or angle
                    // brackets in it can't break out of the content attribute. A delay of 0 makes
                    // the refresh happen immediately.
                    val html =
                        """
                            <html>
                              <head>
                                <meta http-equiv="refresh" content="0; url=${Html.escapeHtml(location)}">
                              </head>
                            </html>
                            """.trimIndent()
                    return WebResourceResponse(
                        "text/html",
                        "UTF-8",
                        html.byteInputStream(Charsets.UTF_8)
                    )
                } else {
                    // Subresource redirects are followed inside this loop. A relative Location is
                    // resolved against the current URL before the next hop.
                    url2 = resolveLocation(url2, location)
                    // Only 307 and 308 keep the method. For example, a POST answered with 302 or
                    // 303 continues as a GET.
                    if (response.status.value !in 307..308) {
                        method2 = "GET"
                    }
                }
            } else {
                // Without a Content-Type header the body is labelled application/octet-stream.
                val responseContentType = response.contentType() ?: ContentType.Application.OctetStream

                // Currently we aren't getting a status description, so put a placeholder there.
                var statusDescription = response.status.description
                // WebResourceResponse does not accept an empty reason phrase. An empty description
                // is therefore replaced by the standard one for the code, for example 404 gives
                // "Not Found", and if that is also empty, by "Unknown".
                if (statusDescription.isEmpty()) {
                    statusDescription = HttpStatusCode.fromValue(response.status.value).description
                }
                if (statusDescription.isEmpty()) {
                    statusDescription = "Unknown"
                }

                // Content-type parameters are dropped and the encoding is taken from the charset
                // parameter, defaulting to UTF-8. Only the first value of each header name is
                // passed on.
                return WebResourceResponse(
                    responseContentType.withoutParameters().toString(),
                    responseContentType.charset()?.name() ?: "UTF-8",
                    response.status.value,
                    statusDescription,
                    response.headers.toMap().mapValues { (_, value) -> value[0] },
                    response.bodyAsBytes().inputStream()
                )
            }
            // Handle redirect
        } while (true)
    }

    /**
     * A Location that has a host is returned as parsed. A Location without a host is given https
     * and the authority of the current URL. Its path is kept when it starts with '/', and
     * otherwise appended to the current directory. For example, current path /a/b/page with
     * location next?q=1 gives path /a/b/next with the query kept.
     */
    private fun resolveLocation(url: String, location: String): String {
        var uri = Uri.parse(location)
        val host = uri.host
        if (host.isNullOrBlank()) {
            val builder = uri.buildUpon()
            // Handle relative path
            val origUri = Uri.parse(url)
            builder.scheme("https")
            builder.authority(origUri.authority)
            if (!location.startsWith('/')) {
                val path = (origUri.encodedPath?.substringBeforeLast('/') ?: "") +
                    "/" +
                    (uri.encodedPath?.let { it.removePrefix("/") } ?: "")
                builder.encodedPath(path)
            }
            uri = builder.build()
        }
        return uri.toString()
    }

    /** Returns the intercept ID passed back from the JS or "FORM" if not passed in (i.e, by <form>,
     * where XHR directly sets it). */
    private fun getInterceptedId(request: WebResourceRequest): String =
        request.requestHeaders[INTERCEPT_HEADER] ?: "FORM"

    /**
     * The allow list is checked on every hop, including each redirect target. Cookies are added by
     * the HttpCookies plugin from this client's storage.
     */
    private suspend fun sendRequest(
        url: String,
        method: String,
        request: WebResourceRequest
    ): HttpResponse {
        if (!safeWebViewClient.urlAllowList.isAllowed(url)) {
            throw ForbiddenUrl(url)
        }
        return HttpStatement(
            HttpRequestBuilder().apply {
                url(url)
                fromWebResourceRequest(method, request)
            },
            client
        ).execute()
    }

    /**
     * The intercept header is dropped from the copied headers. Cookie is dropped because the
     * cookie plugin supplies cookies from its own storage. Content-Type is dropped because the
     * body content set below carries its own type.
     */
    private fun HttpRequestBuilder.fromWebResourceRequest(
        method: String,
        request: WebResourceRequest
    ) {
        val id = getInterceptedId(request)
        headers {
            request
                .requestHeaders
                .forEach { (key, value) ->
                    if (key.lowercase() !in IGNORED_REQUEST_HEADERS) {
                        append(key, value)
                    }
                }
            // When the WebView sent no Accept-Language header, the language of the WebView's
            // current configuration is used, for example "de" for a German locale.
            if (!contains(HttpHeaders.AcceptLanguage)) {
                append(HttpHeaders.AcceptLanguage, acceptedLanguageHeader)
            }
        }
        // Removing the entry means one captured body is attached to one request, unless a 307 or
        // 308 redirect restores it.
        this.method = HttpMethod.parse(method)
        // Insert intercepted data into the body if it's available
        interceptedRequests.remove(id)?.let { interceptedContent ->
            val contentType = ContentType.parse(
                request.requestHeaders["Content-Type"] ?: "application/octet-stream"
            )
            setBody(
                // If we passed along multipart data, parse that as MultiPartContent, otherwise
                // as ByteArrayContent
                if (contentType.withoutParameters() == ContentType.MultiPart.FormData) {
                    // The boundary comes from the original Content-Type when it has one, and
                    // otherwise a new boundary is generated. The same value is used for the
                    // encoded parts and in the content type sent.
                    val boundary = contentType.parameter("boundary") ?: generateBoundary()
                    val body =
                        MultiPartFormDataContent(
                            formData {
                                interceptedContent.parameterList.forEach { param ->
                                    val key = param.name.replace('+', ' ').decodeURLQueryComponent()
                                    val fileData = param.fileData
                                    if (fileData != null) {
                                        val headers = buildHeaders {
                                            append(HttpHeaders.ContentType, fileData.fileType)
                                            append(
                                                HttpHeaders.ContentDisposition,
                                                "filename=\"${fileData.fileName}\""
                                            )
                                        }

                                        // File values arrive as base64 from the script and are
                                        // decoded back to bytes. The part carries the file's MIME
                                        // type and file name as headers.
                                        append(key, param.value.decodeBase64(), headers)
                                    } else {
                                        val value = param.value.replace('+', ' ').decodeURLQueryComponent()
                                        append(key, value)
                                    }
                                }
                            },
                            boundary,
                            contentType.withParameter("boundary", boundary)
                        )

                    body
                } else {
                    // Any other body, including the URL-encoded "FORM" data, is sent as the
                    // captured string in UTF-8 with the original content type and its parameters.
                    ByteArrayContent(
                        interceptedContent.parameterString.toByteArray(Charsets.UTF_8),
                        contentType
                    )
                }
            )
        }
    }

    /**
     * Returns the language of the WebView's current configuration, used as HTTP accept language.
     */
    private val acceptedLanguageHeader: String
        get() = webView.context.resources.configuration.locales[0]?.language
            ?: Locale.getDefault().language

    private companion object {
        /**
         * This is the name of the JavaScript object that both injected scripts call, so it must
         * match the identifier written in those scripts.
         */
        private const val IBM_INTERCEPTOR = "__comibmhealthRequestInterceptor"
        /**
         * The injected scripts set this header, getInterceptedId reads it, and
         * fromWebResourceRequest strips it before the request leaves the app.
         */
        private const val INTERCEPT_HEADER = "X-ComIbmHealth-Intercept-Id"
        // Don't add these request headers to HttpClient to avoid problems with duplicates
        private val IGNORED_REQUEST_HEADERS = listOf(
            INTERCEPT_HEADER,
            HttpHeaders.ContentType,
            HttpHeaders.Cookie
        ).map { it.lowercase() }
    }
}
