package com.ibm.health.common.http.tracing

import com.ibm.health.common.crypto.uuid.UUID
import com.ibm.health.common.monitoring.DefaultTracing
import com.ibm.health.common.monitoring.TransactionSpan
import com.ibm.health.common.monitoring.traceChild
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import java.util.Collections

internal const val TRACING_HEADER = "X_APP_TRACING"
internal val httpTracings: MutableMap<String, TransactionSpan> = Collections.synchronizedMap(mutableMapOf())

/** Install custom plugin to allow http transaction tracing in tracer implementations. */
fun HttpClientConfig<*>.installTracing() = install("Tracing") {
  plugin(HttpSend).intercept { request ->
    val name = "${request.method.value} ${request.url}"
    traceChild("http.client", name) {
      val call = execute(request)
      val statusCode = call.response.status.value
      // The response status is recorded on the child span before the call is returned.
      it.setStatus(statusCode)
      call
    }
  }
}

/**
 * Install custom plugin to allow send a tracing header to the server so the server can link the transaction from old to new one.
 */
fun HttpClientConfig<*>.installTracingHeader() = install("TracingHeader") {
  plugin(HttpSend).intercept { request ->
    val key = UUID.Random().toString()
    request.headers.append(TRACING_HEADER, key)
    try {
      val transaction = DefaultTracing.getTransactionInScope()
      // Stored under the same random key sent in the header, so that key maps to the caller's
      // transaction while the call runs.
      httpTracings[key] = transaction
      execute(request)
    } finally {
      // Runs even when execute throws, so entries only exist for calls still in progress.
      httpTracings.remove(key)
    }
  }
}
