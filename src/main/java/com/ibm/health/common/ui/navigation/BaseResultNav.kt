package com.ibm.health.common.ui.navigation

import com.ibm.health.common.utils.ReentrantMutex

/**
 * Interface used by [ScreenNavigator]s which have a result to prevent multiple parallel results
 */
public interface BaseResultNav {
    /**
     * The mutex used to wait for the result and prevent multiple open [show] calls
     */
    public suspend fun getMutex(): ReentrantMutex?
}
