// Stand-in for the ReactiveState library (com.ensody.reactivestate.android), which no registry serves
// here. Written from the calls this program makes; only those members exist.
package com.ensody.reactivestate.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ensody.reactivestate.AutoRunner
import com.ensody.reactivestate.Resolver
import com.ensody.reactivestate.autoRun as scopeAutoRun
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Runs [block] each time this owner is started. */
public fun LifecycleOwner.onStart(block: () -> Unit) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) = block()
    })
}

/** Runs [block] once, when the fragment's current view is destroyed. */
public fun Fragment.onDestroyViewOnce(block: () -> Unit) {
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            block()
        }
    })
}

/**
 * Waits until this owner is at least in [state], then runs [block]. With [cancelBelow], [block] is
 * cancelled when the owner drops below [state] while it runs.
 */
public suspend fun <T> LifecycleOwner.onceStateAtLeast(
    state: Lifecycle.State,
    cancelBelow: Boolean,
    block: suspend () -> T,
): T {
    lifecycle.currentStateFlow.first { it.isAtLeast(state) }
    if (!cancelBelow) return block()
    return coroutineScope {
        val watcher = launch { lifecycle.currentStateFlow.first { !it.isAtLeast(state) }; this@coroutineScope.cancel() }
        block().also { watcher.cancel() }
    }
}

/**
 * Runs [observer] now and whenever a flow it read changes, until the owner is destroyed (for a
 * fragment with a view: until its view is destroyed).
 */
public fun <T> LifecycleOwner.autoRun(observer: Resolver.(Resolver) -> T): AutoRunner<T> {
    val owner = (this as? Fragment)?.takeIf { it.view != null }?.viewLifecycleOwner ?: this
    return owner.lifecycleScope.scopeAutoRun(observer)
}
