/*
 * Wraps a Navigator so a flow of screens can be run, with observable use and back stack state.
 */
package com.ibm.health.ui.navigation

import com.ibm.health.common.navigation.android.Navigator

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * An encapsulated [Navigator] to start a flow of screens.
 */
interface ScreenFlowNavigator {

    val inUse: MutableStateFlow<Int?>
    val backStackEntryCount: StateFlow<Int>
    val navigator: Navigator

    fun close(block: () -> Unit)

    /**
     * Delegates to startScreenFlow and ignores the Navigator it is given.
     */
    suspend fun <R> start(block: suspend () -> R): R = startScreenFlow { block() }

    suspend fun <T> startScreenFlow(block: suspend (Navigator) -> T): T
}
