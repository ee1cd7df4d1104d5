package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.isFatal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The back stack entry of a [FlowResultNav]/[FlowNullableResultNav]: its "screen" is [screenFlow], run
 * in [context] (the pushing coroutine's). Like a navigator's stack, popping an entry also pops the
 * entries pushed after it; popping it inclusively cancels the flow, popping back to it runs the flow
 * anew, and popping an entry that is no longer on the stack does nothing.
 */
internal class FlowBackStackEntry<T>(
    private val resultNav: NullableResultNav<T>,
    private val context: CoroutineContext,
    private val screenFlow: suspend (screenInfo: ScreenInfo, onResult: suspend (T) -> Unit) -> Unit,
    private val screenInfo: ScreenInfo,
    private val isExplicit: Boolean,
    private val onResult: (T) -> Unit,
    private val onError: (Throwable) -> Unit,
) : BackStackEntry {
    private var job: Job

    init {
        synchronized(stack) { stack += this }
        job = start()
    }

    private fun start(): Job = CoroutineScope(context).launch {
        try {
            screenFlow(screenInfo) { onResult(it) }
        } catch (e: Throwable) {
            if (e.isFatal()) throw e
            onError(e)
        }
    }

    override suspend fun pop(inclusive: Boolean) {
        val later = synchronized(stack) {
            val index = stack.indexOf(this)
            if (index < 0) return
            val from = if (inclusive) index else index + 1
            stack.subList(from, stack.size).toList().also { stack.subList(from, stack.size).clear() }
        }
        later.forEach { it.job.cancel() }
        if (!inclusive) {
            job.cancel()
            job = start()
        }
    }

    override fun toString(): String = "FlowBackStackEntry($resultNav, explicit=$isExplicit)"

    private companion object {
        /** The flow entries on the stack, in push order. */
        val stack = mutableListOf<FlowBackStackEntry<*>>()
    }
}
