package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.isFatal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The back stack entry of a [FlowResultNav]/[FlowNullableResultNav]: its "screen" is [screenFlow], run
 * in [context] (the pushing coroutine's). Popping it inclusively cancels the flow; popping back to it
 * runs the flow anew.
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
    private var job: Job = start()

    private fun start(): Job = CoroutineScope(context).launch {
        try {
            screenFlow(screenInfo) { onResult(it) }
        } catch (e: Throwable) {
            if (e.isFatal()) throw e
            onError(e)
        }
    }

    override suspend fun pop(inclusive: Boolean) {
        job.cancel()
        if (!inclusive) {
            job = start()
        }
    }

    override fun toString(): String = "FlowBackStackEntry($resultNav, explicit=$isExplicit)"
}
