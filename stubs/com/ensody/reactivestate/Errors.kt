// Stand-in for the ReactiveState library (com.ensody.reactivestate), which no registry serves here.
// Written from the calls this program makes; only those members exist.
package com.ensody.reactivestate

import kotlinx.coroutines.CancellationException

/** Errors that must not be caught and handled: cancellation and the JVM's own failures. */
public fun Throwable.isFatal(): Boolean =
    this is CancellationException || this is InterruptedException ||
        this is VirtualMachineError || this is LinkageError

/** Receives the errors of the launched coroutines it handles events for. */
public interface ErrorEvents {
    public fun onError(error: Throwable)
}
