/*
 * Performs a back navigation: it logs the call, pops the stored back stack entry on the main
 * dispatcher, then throws BackNavigationException, so invoke never returns normally to its caller.
 */
package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.dispatchers
import com.ibm.health.common.logging.Lumber
import kotlinx.coroutines.withContext

internal class ShowBackNav(
    private val nav: NullableResultNav<*>,
    private val backStackEntry: BackStackEntry
) : BackNav {
    override suspend operator fun invoke(inclusive: Boolean): Nothing {
        Lumber.v { "show: BackNav.invoked(inclusive = $inclusive) $nav" }
        withContext(dispatchers.main) {
            PopBackStackEntry(backStackEntry, inclusive)()
        }

        // Signals the back navigation to the caller by throwing
        throw BackNavigationException()
    }
}
