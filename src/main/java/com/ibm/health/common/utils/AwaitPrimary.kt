package com.ibm.health.common.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope

/** The scope of an [awaitPrimary] block: coroutines launched here end when the block returns. */
class AwaitPrimaryContext<T>(val backgroundScope: CoroutineScope) : CoroutineScope by backgroundScope

/** Runs [block]; once it returns, everything it launched in the background is cancelled. */
suspend fun <T> awaitPrimary(block: suspend AwaitPrimaryContext<T>.() -> T): T = coroutineScope {
    val background = CoroutineScope(coroutineContext + Job(coroutineContext[Job]))
    try {
        AwaitPrimaryContext<T>(background).block()
    } finally {
        background.cancel()
    }
}
