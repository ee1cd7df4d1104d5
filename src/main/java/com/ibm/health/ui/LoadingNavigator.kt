package com.ibm.health.ui

import com.ibm.health.common.utils.UiString

/**
 * Adds a variant that runs a suspend block and returns its result.
 */
interface LoadingNavigator : com.ibm.health.common.ui.navigation.LoadingNavigator{
    /**
     * Runs [block] while a loading screen is shown.
     */
    abstract suspend fun <T> withLoadingScreen(loadingText: UiString? = null, block: suspend () -> T): T

}
