/*
 * Debounces callbacks. Each call cancels the previously launched coroutine and starts a new one
 * that waits millis, so only the last call in a burst runs f. The View and Fragment variants
 * supply a lifecycle scope.
 */
package com.ibm.health.ui.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> debounce(millis: Long, scope: CoroutineScope?, f: (T) -> Unit): (T) -> Unit {
    var job: Job? = null
    return { param ->
        job?.cancel()
        // With a null scope nothing is launched and f never runs, for example when the View has no
        // lifecycle owner.
        job = scope?.launch {
            delay(millis)
            f(param)
        }
    }
}

fun <T> View.debounce(
    millis: Long = 200L,
    f: (T) -> Unit
): (T) -> Unit {
    val scope = this.findViewTreeLifecycleOwner()?.lifecycleScope
    return debounce<T>(millis, scope, f)
}

fun <T> Fragment.debounce(
    millis: Long = 200L,
    f: (T) -> Unit,
): (T) -> Unit {
    return debounce<T>(millis, lifecycleScope, f)
}
