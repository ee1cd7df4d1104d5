/*
 * Invoking an instance pops its back stack entry, never inclusively.
 */
package com.ibm.health.common.ui.navigation

private class PopBackStackEntryNotInclusive(private val backStackEntry: BackStackEntry) {
    suspend operator fun invoke() = backStackEntry.pop(false)
}
