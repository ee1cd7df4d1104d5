/*
 * Hands a screen result to bridgeScreenFlow under the given coroutine context. The lambda builds a
 * ShowBlockRunner there, so running the block, waiting on the back stack entry and completing
 * screenResultAwaitable happen only when bridgeScreenFlow invokes it. finalResult is shared by
 * reference, so the caller can read the block's wrapped value after this returns.
 */
package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.Wrapped
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.utils.Awaitable
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// Bridges a received screen result into the screen flow context and runs the show() block there.
internal class ShowResultBridge<A, R, P : Any?>(
    private val backStackEntry: BackStackEntry,
    private val thisShow: NullableResultNav<R>,
    private val screenResult: R,
    private val block: suspend BlockScope.(R) -> P,
    private val finalResult: Ref.ObjectRef<Wrapped<P>?>,
    private val screenResultAwaitable: Awaitable<Unit>,
    private val propagateBackNavigationException: Boolean,
    private val context: CoroutineContext
) {

    suspend fun invokeSuspend() {
        Lumber.v {
            "show: got result `$screenResult`for $thisShow; locking mutexes"
        }
        bridgeScreenFlow(context) {
            // A new runner is built on each call, and every field except context is passed through
            // unchanged.
            ShowBlockRunner<A, R, P>(
                backStackEntry = backStackEntry,
                thisShow = thisShow,
                screenResult = screenResult,
                block = block,
                finalResult = finalResult,
                screenResultAwaitable = screenResultAwaitable,
                propagateBackNavigationException = propagateBackNavigationException
            ).invokeSuspend()
        }
    }
}
