package com.ibm.health.common.ui.navigation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A side channel into running code: while [withSideAction] runs its block, [trigger] hands values to
 * its side action (the innermost one when nested).
 */
public class SideAction<T> {
    private val handlers = mutableListOf<Channel<T>>()
    private val results = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Emits true when a side action has run for a triggered value, false when a trigger found none. */
    public val resultTrigger: SharedFlow<Boolean> get() = results

    public fun isRegistered(): Boolean = synchronized(handlers) { handlers.isNotEmpty() }

    /** Hands [value] to the innermost running side action; returns false if there is none. */
    public fun trigger(value: T): Boolean {
        val handler = synchronized(handlers) { handlers.lastOrNull() }
        val handled = handler?.trySend(value)?.isSuccess == true
        if (!handled) results.tryEmit(false)
        return handled
    }

    /** Runs [block]; values triggered meanwhile run [onAction] beside it, and what [onAction] throws ends [block] with it. */
    public suspend fun <R> withSideAction(onAction: suspend (T) -> Unit, block: suspend () -> R): R = coroutineScope {
        val channel = Channel<T>(Channel.UNLIMITED)
        synchronized(handlers) { handlers += channel }
        val scope = this
        val listener = launch {
            for (value in channel) {
                try {
                    onAction(value)
                } catch (e: CancellationException) {
                    // a flow's exit or restart (a CancellationException) would otherwise end this listener alone
                    if (isActive) scope.cancel(e)
                    throw e
                }
                results.emit(true)
            }
        }
        try {
            block()
        } finally {
            synchronized(handlers) { handlers -= channel }
            channel.close()
            listener.cancel()
        }
    }
}
