package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.dispatchers
import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.utils.Awaitable
import com.ibm.health.common.utils.ReentrantMutex
import com.ibm.health.common.utils.bridge
import com.ibm.health.common.utils.withLock
import com.ibm.health.common.utils.withOptionalLock
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Shows the specified screen while the block executes.
 *
 * Once the block finishes (no matter how), the screen is popped again.
 */
public suspend fun <R> NullableResultNav<*>.showWhile(
    allowBack: Boolean = this.allowBack,
    takeOver: Boolean = this.takeOver,
    minVisibilityInMillis: Long = 0,
    block: suspend () -> R,
): R {
    return innerWithScreen(allowBack, takeOver) { _, awaitableResult ->
        coroutineScope {
            val newBlock = suspend {
                try {
                    block()
                } catch (e: BackNavigationException) {
                    // Fail the screen's result too, so code awaiting it sees the back navigation;
                    // rethrowing still ends this call with the same exception.
                    awaitableResult.completeExceptionally(e)
                    throw e
                }
            }

            if (minVisibilityInMillis > 0) {
                // Keep the screen visible for at least minVisibilityInMillis
                val result = async { newBlock() }
                delay(minVisibilityInMillis)
                result.await()
            } else {
                newBlock()
            }
        }
    }
}

/**
 * Shows the specified screen for the given [NullableResultNav] and returns its result.
 *
 * [injectedResults] can provide results for the screen from outside (see [withScreenFlowScreenId]).
 */
public suspend fun <R> NullableResultNav<R>.show(
    allowBack: Boolean = this.allowBack,
    takeOver: Boolean = this.takeOver,
    injectedResults: Flow<Result<R>>? = null,
): R {
    // Uses the default for propagateBackNavigationException and returns the screen's result
    // unchanged.
    return show(
        allowBack,
        takeOver,
        injectedResults = injectedResults,
        block = { it },
    )
}

/**
 * Shows the specified screen for the given [NullableResultNav] and passes its result to [block].
 *
 * [injectedResults] can provide results for the screen from outside (see [withScreenFlowScreenId]).
 *
 * @param block the block to run with the result of the screen.
 */
public suspend fun <T, R> NullableResultNav<T>.show(
    allowBack: Boolean = this.allowBack,
    takeOver: Boolean = this.takeOver,
    propagateBackNavigationException: Boolean = this.propagateBackNavigationException,
    injectedResults: Flow<Result<T>>? = null,
    block: suspend BlockScope.(result: T) -> R,
): R {
    return innerWithScreen(allowBack, takeOver) { backStackEntry, awaitableResult ->
        coroutineScope {
            showScope(
                injectedResults,
                awaitableResult,
                this@show,
                block,
                backStackEntry,
                propagateBackNavigationException,
            )
        }
    }
}

public suspend fun <T, R> NullableResultNav<T>.innerWithScreen(
    allowBack: Boolean,
    takeOver: Boolean,
    block: suspend (backStackEntry: BackStackEntry, awaitableResult: Awaitable<T>) -> R,
): R = withContext(dispatchers.main) {
    if (Lumber.enabled) {
        val message = "innerWithScreen: locking ${this@innerWithScreen}"
        if (detectedUnitTests) {
            println(message)
        }
        // The cast selects the Timber overload that takes a Throwable.
        Timber.v(null as Throwable?, message)
    }
    // The global mutex is opt-in
    val mutex = if (useScreenFlowMutex.get()) getMutex() else null
    mutex.withOptionalLock(takeOver) {
        val awaitableResult = Awaitable<T>()
        val backStackEntry = BackStackEntry(
            this@innerWithScreen,
            allowBack,
            awaitableResult::complete,
            awaitableResult::completeExceptionally,
        )
        val screenInfo = backStackEntry.screenInfo
        try {
            block(backStackEntry, awaitableResult)
        } finally {
            // Clean up even if the surrounding coroutine got cancelled
            withContext(NonCancellable) {
                // Without NonCancellable, a suspending call here would throw in an already
                // cancelled coroutine and the entry would stay on the back stack.
                screenFlowScreenIds.remove(screenInfo.id)
                backStackEntry.pop(true)
            }
        }
    }
}

/**
 * Result handlers of the screens that are currently part of a screen flow, keyed by the screen id.
 */
public val screenFlowScreenIds: MutableMap<String, (result: Result<Any?>) -> Unit> = mutableMapOf()

public suspend fun <R> withScreenFlowScreenId(
    screenInfo: ScreenInfo,
    resultHandler: (Result<Any?>) -> Unit,
    block: suspend () -> R,
): R {
    try {
        // A second registration under the same id replaces the handler, and whichever finally runs
        // first removes it for both.
        screenFlowScreenIds.put(screenInfo.id, resultHandler)
        return block()
    } finally {
        screenFlowScreenIds.remove(screenInfo.id)
    }
}

/**
 * Runs [block] via [bridge] on [context] while holding all reentrant mutexes of the current context.
 */
internal suspend fun <T> bridgeScreenFlow(context: CoroutineContext, block: suspend () -> T): T {
    return bridge(context) {
        withLock(ReentrantMutex.getAllInContext(), true, block)
    }
}
