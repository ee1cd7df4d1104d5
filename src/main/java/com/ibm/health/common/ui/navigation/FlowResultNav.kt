package com.ibm.health.common.ui.navigation

import com.ibm.health.common.utils.ReentrantMutex

/**
 * A [ResultNav] "flow" is a screen which triggers one or more navigations.
 *
 * @param screenFlow Receives the [ScreenInfo] and an `onResult` callback which delivers the flow's result.
 */
open class FlowResultNav<T : Any>
/**
 * Private, so isExplicit can only come from the secondary constructor (false) or explicit()
 * (true).
 */
private constructor(
    val name: String? = null,
    // Marker to indicate an explicit constructor was called... if ambiguous, need to call explicit() overload
    private val isExplicit: Boolean,
    private val screenFlow: suspend (screenInfo: ScreenInfo, onResult: suspend (result: T) -> Unit) -> Unit
) : ResultNav<T>() {
    override suspend fun getMutex(): ReentrantMutex? = null

    /**
     * Each push creates a new entry with screenFlow, isExplicit and the callbacks.
     */
    override suspend fun push(
        screenInfo: ScreenInfo,
        onResult: (result: T) -> Unit,
        onError: (error: Throwable) -> Unit
    ): BackStackEntry =
        FlowBackStackEntry(this, screenFlow, screenInfo, isExplicit, onResult, onError)

    override fun toString(): String = this::class.simpleName + "($name)"

    /**
     * Same wrapping as the nullable variant: the function's return value becomes the single
     * result, and isExplicit is false.
     */
    constructor(name: String? = null, screenFlow: suspend (ScreenInfo) -> T) :
        this(name, false, { screenInfo, onResult -> onResult(screenFlow(screenInfo)) })

    companion object {
        /**
         * This allows calling with a suspending lambda for ambiguous types or when you want to be specific.
         */
        fun <T : Any> explicit(
            name: String? = null,
            screenFlow: suspend (screenInfo: ScreenInfo, onResult: suspend (result: T) -> Unit) -> Unit
        ): FlowResultNav<T> =
            FlowResultNav(name, true, screenFlow)
    }
}
