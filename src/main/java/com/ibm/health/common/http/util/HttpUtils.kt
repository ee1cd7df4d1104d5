package com.ibm.health.common.http.util

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.parseQueryString
import io.ktor.http.takeFrom
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.UnknownHostException

/** Whether the response redirects (3xx with a `Location`). */
public val HttpResponse.isRedirect: Boolean
    get() = status.value in 300..399 && headers[HttpHeaders.Location] != null

/** The redirect target, resolved against the request URL, or null if the response isn't a redirect. */
public fun HttpResponse.getRedirectUrlOrNull(): Url? =
    if (isRedirect) {
        URLBuilder(request.url).takeFrom(headers[HttpHeaders.Location]!!).build()
    } else {
        null
    }

@JvmName("getRedirectUrlOrNullOf")
public fun getRedirectUrlOrNull(response: HttpResponse): Url? = response.getRedirectUrlOrNull()

/** The redirect target; throws if the response isn't a redirect. */
public fun HttpResponse.getRedirectUrl(): Url =
    checkNotNull(getRedirectUrlOrNull()) { "Expected a redirect from ${request.url}, got $status" }

public val HttpResponse.redirectUrlOrNull: Url?
    @JvmName("redirectUrlOrNull") get() = getRedirectUrlOrNull()

public val HttpResponse.redirectUrl: Url
    @JvmName("redirectUrl") get() = getRedirectUrl()

/**
 * Requests [url] and follows redirects while [block] returns the next URL; returns the response on
 * which [block] returned null.
 */
public suspend fun HttpClient.getRedirected(url: Url, block: suspend (HttpResponse) -> Url?): HttpResponse {
    var response = get(url)
    while (true) {
        val next = block(response) ?: return response
        response = get(next)
    }
}

/** The URL without query parameters and fragment. */
public fun Url.removeParameters(): Url = URLBuilder(this).apply {
    parameters.clear()
    fragment = ""
}.build()

/** The URL with the parameters of its fragment (`#a=b`) added to its query parameters. */
public fun Url.mergeFragmentIntoParameters(): Url = URLBuilder(this).apply {
    parameters.appendAll(parseQueryString(fragment))
    fragment = ""
}.build()

/** Whether the URL's text starts with [prefix]. */
public fun Url.matchesPrefix(prefix: String): Boolean = toString().startsWith(prefix)

/** Whether the error means the server couldn't be reached (no network, DNS, connection, timeout). */
public val Throwable.isNotReachable: Boolean
    get() = generateSequence(this) { it.cause }.any {
        it is UnknownHostException || it is ConnectException || it is NoRouteToHostException ||
            it is ConnectTimeoutException || it is SocketTimeoutException || it is HttpRequestTimeoutException ||
            it is java.net.SocketTimeoutException
    }

/**
 * Makes 4xx and 5xx responses throw [ClientRequestException] and [ServerResponseException];
 * redirects are passed on to the caller.
 */
public fun HttpClientConfig<*>.addErrorValidation() {
    expectSuccess = false
    HttpResponseValidator {
        validateResponse { response ->
            val status = response.status
            when (status.value) {
                in 400..499 -> throw ClientRequestException(response, response.bodyAsText())
                in 500..599 -> throw ServerResponseException(response, response.bodyAsText())
            }
        }
    }
}
