/*
 * Keeps one process-wide StateFlow of whether the app is in the foreground or the background. The
 * process lifecycle's state counts as Foreground once it is at least STARTED, and a lifecycle
 * observer keeps the flow in step with later events.
 */
package com.ibm.health.common.interop.ui

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

enum class AppLifecycleState { Foreground, Background }

private fun Lifecycle.State.toAppLifecycleState() =
    if (isAtLeast(Lifecycle.State.STARTED)) AppLifecycleState.Foreground else AppLifecycleState.Background

/**
 * Built on first access and starting from the current state, so the value is right even before the
 * observer is registered on the main thread.
 */
private val appLifecycleState: StateFlow<AppLifecycleState> by lazy {
    val lifecycle = ProcessLifecycleOwner.get().lifecycle
    val flow = MutableStateFlow(lifecycle.currentState.toAppLifecycleState())
    val register = {
        lifecycle.addObserver(LifecycleEventObserver { owner, _ -> flow.value = owner.lifecycle.currentState.toAppLifecycleState() })
    }
    // Observers may only be added on the main thread.
    if (Looper.myLooper() == Looper.getMainLooper()) register() else Handler(Looper.getMainLooper()).post { register() }
    flow.asStateFlow()
}

/** Whether the app is in the foreground (a started activity) or in the background. */
fun AppLifecycleStateFlow(): StateFlow<AppLifecycleState> = appLifecycleState
