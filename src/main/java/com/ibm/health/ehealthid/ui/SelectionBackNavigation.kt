/*
 * Signals back navigation by always throwing BackNavigationException; the Unit argument is
 * ignored.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.BackNavigationException

@Suppress("UNUSED_PARAMETER")
internal suspend fun selectionBackNavigation(unit: Unit) {
    throw BackNavigationException()
}
