/*
 * Invoking an instance pops its back stack entry, inclusive as configured.
 */
package com.ibm.health.common.ui.navigation

internal class PopBackStackEntry(
    private val entry: BackStackEntry,
    private val inclusive: Boolean,
) {
    suspend operator fun invoke() = entry.pop(inclusive)
}
