/*
 * Shows a screen by running showBlock with the screen info and the result and error callbacks; the
 * default block calls neither callback and returns FakeBackStackEntry.
 */
package com.ibm.health.common.ui.navigation

import com.ibm.health.common.utils.ReentrantMutex
import kotlin.jvm.Transient

open class NullableResultNav<R>(
    @Transient
    protected val showBlock: (screenInfo: ScreenInfo, onResult: (R) -> Unit, onError: (Throwable) -> Unit) -> BackStackEntry = { _, _, _ ->
        FakeBackStackEntry
    }
) : BaseResultNav {
    var propagateBackNavigationException: Boolean = false
    var takeOver: Boolean = false
    var allowBack: Boolean = true

    override suspend fun getMutex(): ReentrantMutex? {
        // Instances share globalScreenFlowMutex unless a subclass overrides this, as
        // MappedResultNav does by asking its source.
        return globalScreenFlowMutex
    }

    open suspend fun push(
        screenInfo: ScreenInfo,
        onResult: (R) -> Unit,
        onError: (Throwable) -> Unit,
    ): BackStackEntry {
        return showBlock(screenInfo, onResult, onError)
    }
}
