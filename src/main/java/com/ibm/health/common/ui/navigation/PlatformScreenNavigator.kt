package com.ibm.health.common.ui.navigation

interface PlatformScreenNavigator {
    fun setOnDestroyScreenHandler(block: () -> Unit)

    fun push(nav: NullableResultNav<*>, screenInfo: ScreenInfo)
    fun pop(hasResult: Boolean)
    /**
     * inclusive also pops the screen whose id matches.
     */
    fun popUntil(id: String, inclusive: Boolean, hasResult: Boolean)

    /** returns a immutable copy of the current state of the ui screen stack */
    val screenStack: List<ScreenInfo>
}
