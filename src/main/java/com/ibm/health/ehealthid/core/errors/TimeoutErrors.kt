/*
 * Treats every TimeoutException as a timeout, and a client request error as one only when the
 * server answered 400 with invalid_request in the body.
 */
package com.ibm.health.ehealthid.core.errors

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

/**
 * Any other status returns false without reading the body.
 */
suspend fun ClientRequestException.isTimeoutException(): Boolean = if (response.status == HttpStatusCode.BadRequest) {
    val responseText = response.bodyAsText()
    responseText.contains("invalid_request")
} else false

internal suspend fun Throwable.isTimeoutException(): Boolean = when (this) {
    is TimeoutException -> true
    is ClientRequestException -> this.isTimeoutException()
    else -> false
}
