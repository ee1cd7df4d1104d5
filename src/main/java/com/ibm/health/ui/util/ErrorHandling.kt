/*
 * Runs a block or starts an activity, and rethrows fatal throwables. Every other throwable is
 * passed to the current activity's onError, when that activity implements ErrorEvents.
 */
package com.ibm.health.ui.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.isFatal
import com.ibm.health.common.base.CurrentActivity

fun withErrorHandling(block: () -> Unit) {
    try {
        block()
    } catch (throwable: Throwable) {
        // Errors that isFatal reports as fatal propagate to the caller instead of being delegated.
        if (throwable.isFatal()) throw throwable
        delegateErrorToActivity(throwable)
    }
}

fun Context.startActivityWithErrorHandling(intent: Intent) =
    try {
        startActivity(intent)
    } catch (throwable: Throwable) {
        if (throwable.isFatal()) throw throwable
        delegateErrorToActivity(throwable)
    }

fun Context.startActivityWithErrorHandling(intent: Intent, options: Bundle) =
    try {
        startActivity(intent, options)
    } catch (throwable: Throwable) {
        if (throwable.isFatal()) throw throwable
        delegateErrorToActivity(throwable)
    }

fun delegateErrorToActivity(error: Throwable) {
    // If there is no current activity, or it does not implement ErrorEvents, the safe cast gives
    // null and the error is silently dropped.
    val activity = CurrentActivity().activity.value as? ErrorEvents
    activity?.onError(error)
}
