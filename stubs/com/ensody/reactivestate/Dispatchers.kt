// Stand-in for the ReactiveState library (com.ensody.reactivestate), which no registry serves here.
// Written from the calls this program makes; only those members exist.
package com.ensody.reactivestate

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the code runs on; tests may swap them. */
public interface CoroutineDispatchers {
    public val main: CoroutineDispatcher
    public val default: CoroutineDispatcher
    public val io: CoroutineDispatcher
}

private object DefaultCoroutineDispatchers : CoroutineDispatchers {
    override val main: CoroutineDispatcher get() = Dispatchers.Main
    override val default: CoroutineDispatcher get() = Dispatchers.Default
    override val io: CoroutineDispatcher get() = Dispatchers.IO
}

public var dispatchers: CoroutineDispatchers = DefaultCoroutineDispatchers
