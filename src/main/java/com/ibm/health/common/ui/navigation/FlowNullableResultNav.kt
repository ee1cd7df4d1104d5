package com.ibm.health.common.ui.navigation

import com.ibm.health.common.utils.ReentrantMutex

/**
 * A [NullableResultNav] "flow" is a screen which triggers one or more navigations.
 *
 * @param screenFlow Receives the [ScreenInfo] and an `onResult` callback which delivers the flow's result.
 */
open class FlowNullableResultNav<T>
/**
 * The primary constructor stays private so that isExplicit is set only through the public
 * constructor (false) or explicit() (true).
 */
private constructor(
    val name: String? = null,
    // Marker to indicate an explicit constructor was called... if ambiguous, need to call explicit() overload
    private val isExplicit: Boolean,
    private val screenFlow: suspend (screenInfo: ScreenInfo, onResult: suspend (result: T) -> Unit) -> Unit
) : NullableResultNav<T>() {
    override suspend fun getMutex(): ReentrantMutex? = null

    /**
     * Each push creates a new entry that carries screenFlow, isExplicit and both callbacks. No
     * state is shared between pushes.
     */
    override suspend fun push(
        screenInfo: ScreenInfo,
        onResult: (result: T) -> Unit,
        onError: (error: Throwable) -> Unit
    ): BackStackEntry =
        FlowBackStackEntry(this, screenFlow, screenInfo, isExplicit, onResult, onError)

    override fun toString(): String = this::class.simpleName + "($name)"

    /**
     * Wraps a plain suspending function so that its return value is passed to onResult once it
     * completes. Entries built this way carry isExplicit = false.
     */
    constructor(
        name: String? = null,
        screenFlow: suspend (ScreenInfo) -> T
    ) : this(name, false, { screenInfo, onResult -> onResult(screenFlow(screenInfo)) })

    companion object {
        /**
         * This allows calling with a suspending lambda for ambiguous types or when you want to be specific.
         */
        fun <T> explicit(
            name: String? = null,
            screenFlow: suspend (screenInfo: ScreenInfo, onResult: suspend (result: T) -> Unit) -> Unit
        ): FlowNullableResultNav<T> =
            FlowNullableResultNav<T>(name, true, screenFlow)
    }
}
