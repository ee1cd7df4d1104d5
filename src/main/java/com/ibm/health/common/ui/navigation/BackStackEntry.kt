package com.ibm.health.common.ui.navigation

/**
 * An entry in a navigator backstack.
 */
public interface BackStackEntry {
    /**
     * Pops the called backstack entry and all backstack entries navigated to later off the backstack.
     *
     * @param inclusive if true, pop the given backstack entry as well.
     */
    public suspend fun pop(inclusive: Boolean)

    /**
     * Suspends until the backstack entry and all the backstack entries later than this one have completed.
     */
    public suspend fun awaitFinished(): Unit = Unit
}
