package com.ibm.health.ui.util

import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.NoSuchElementException

/**
 * Any other type gives null, so callers can chain with ?:.
 */
fun Throwable.asItemNotFound(): NoSuchElementException? = this as? NoSuchElementException

/**
 * Treats refused connections and unresolvable hosts as offline.
 */
fun Throwable.takeIfNoInternetConnection(): Throwable? =
    takeIf { it is ConnectException || it is UnknownHostException }

/**
 * Certain unstable network conditions will throw specific exceptions. Returns the throwable if
 * any of those criteria are met.
 */
fun Throwable.takeIfUnstableConnection(): Throwable? =
    takeIf {
        (it is SocketException && it.message.equals("Connection reset", true)) ||
                (it is ProtocolException && it.message.equals("unexpected end of stream", true))
    }
