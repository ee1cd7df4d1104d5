/*
 * Lambda with return type Nothing: each call throws a new BackNavigationException instead of
 * returning.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.BackNavigationException

internal val closeConfirmationAction: () -> Nothing = {
    throw BackNavigationException()
}
