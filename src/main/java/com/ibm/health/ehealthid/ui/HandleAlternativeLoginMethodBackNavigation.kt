package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.BackNavigationException

/**
 * @param unit Marker object for [BackNavigation]
 *
 * @throws BackNavigationException
 */
internal suspend fun handleAlternativeLoginMethodBackNavigation(unit: Unit): Nothing {
    // Never returns normally; going back always surfaces as BackNavigationException to callers.
    throw BackNavigationException()
}
