package com.ibm.health.ui.viewmodel

import com.ibm.health.common.ui.navigation.NullableResultNav
import com.ibm.health.common.ui.navigation.PlatformScreenNavigator
import com.ibm.health.common.ui.navigation.ScreenInfo

/**
 * Mock platform screen navigator for previews.
 */
class MockPlatformScreenNavigator : PlatformScreenNavigator {
    /**
     * Screen info.
     */
    private val screenInfo = ScreenInfo()

    /**
     * Screen stack.
     */
    override val screenStack: List<ScreenInfo>
        get() = listOf(screenInfo)

    /**
     * Set on destroy screen handler.
     */
    override fun setOnDestroyScreenHandler(block: () -> Unit) = throw IllegalStateException("Preview mock")

    /**
     * Push.
     */
    override fun push(nav: NullableResultNav<*>, screenInfo: ScreenInfo) = throw IllegalStateException("Preview mock")

    /**
     * Pop.
     */
    override fun pop(hasResult: Boolean) = throw IllegalStateException("Preview mock")

    /**
     * Pop until.
     */
    override fun popUntil(id: String, inclusive: Boolean, hasResult: Boolean) = throw IllegalStateException("Preview mock")
}
