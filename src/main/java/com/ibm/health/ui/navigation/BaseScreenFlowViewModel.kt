package com.ibm.health.ui.navigation

import com.ensody.reactivestate.BaseReactiveState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

public abstract class BaseScreenFlowViewModel<T : BaseScreenFlowEvents>(
    scope: CoroutineScope,
) : BaseReactiveState<T>(scope) {
    public var hasFinished: Boolean = false
        private set

    /**
     * Launches [start] once, on first access. Afterwards [hasFinished] is set and
     * [BaseScreenFlowEvents.onDone] is notified; on cancellation [BaseScreenFlowEvents.onAbort] is notified instead.
     */
    public val startFlow: Job by lazy {
        launch(withLoading = null) {
            try {
                try {
                    start()
                } finally {
                    // Set in finally, so it is true even when start throws or is cancelled.
                    hasFinished = true
                }
                // Only reached on normal completion; errors other than cancellation propagate
                // without onDone or onAbort.
                eventNotifier { onDone() }
            } catch (e: CancellationException) {
                eventNotifier { onAbort() }
            }
        }
    }

    /** Use this function instead of launch() exclusively in a screen flow (multiple screens / dialogs until an end result has been computed) */
    public abstract suspend fun start()
}
