package com.ibm.health.common.ui.navigation

/** Navigates back to the screen of a `show` call; it then shows again and its block runs anew. */
public interface BackNav {
    /** With [inclusive], that screen is popped as well. */
    public suspend operator fun invoke(inclusive: Boolean = false): Nothing
}

/** What the block of a `show` call runs in: it can navigate back to that screen. */
public class BlockScope(nav: NullableResultNav<*>, backStackEntry: BackStackEntry) :
    BackNav by ShowBackNav(nav, backStackEntry)

/** The back stack entry of a screen that is not on any stack: popping it does nothing. */
public object FakeBackStackEntry : BackStackEntry {
    override suspend fun pop(inclusive: Boolean) {}
}

/** The back stack entry of a screen pushed by a screen flow, with the [screenInfo] it was pushed with. */
public class ScreenFlowBackStackEntry(
    public val screenInfo: ScreenInfo,
    private val entry: BackStackEntry,
) : BackStackEntry by entry
