/*
 * Wraps each OkHttp call in an "http.client" child span that records the response code or the
 * failure. For the length of the call, threadLocalTransactionSpan holds the span named by the
 * internal tracing header if that span is still open, and the current transaction otherwise. The
 * header is stripped before the request is sent. The span is always finished and the thread-local
 * is always cleared.
 */
package com.ibm.health.common.http

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.monitoring.DefaultTracing
import com.ibm.health.common.http.tracing.httpTracings
import okhttp3.Interceptor
import okhttp3.Response

class TracingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Get transaction span
        val parentSpanId = chain.request().header("X_APP_TRACING")
        // The header value is the key for looking up a span in httpTracings.
        val httpSpan = httpTracings[parentSpanId]
        threadLocalTransactionSpan.set(
            // Reuse the http span if it isn't finished yet
            if (httpSpan?.isFinished == false) httpSpan
            else DefaultTracing.currentTransaction
        )
        return try {
            val request = chain.request()
                .newBuilder()
                // Remove internal tracing header
                .removeHeader("X_APP_TRACING")
                .build()
            DefaultTracing.currentTransaction.startChild(
                op = "http.client",
                description = "${request.method} ${request.url}",
            ).run {
                try {
                    chain.proceed(
                        chain.request()
                            .newBuilder()
                            // Remove internal tracing header
                            .removeHeader("X_APP_TRACING")
                            .build()
                    ).also {
                        setStatus(it.code)
                    }
                } catch (e: Throwable) {
                    // Fatal errors are rethrown at once without being recorded on the span.
                    if (e.isFatal()) throw e
                    setThrowable(e)
                    // Any other failure is recorded as status 500 and then rethrown, so the caller
                    // still gets the original exception.
                    setStatus(500)
                    throw e
                } finally {
                    finish()
                }
            }
        } finally {
            // Clearing the value means later work on the same pooled thread starts again from the
            // initial value.
            threadLocalTransactionSpan.remove()
        }
    }
}
