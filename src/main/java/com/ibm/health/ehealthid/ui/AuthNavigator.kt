/*
 * Navigation entries for the initial loading screen, which returns Unit, and for the auth screen
 * with its two flags.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ResultNav

interface AuthNavigator {
    fun initialLoading(): ResultNav<Unit>
    fun auth(
        isClosable: Boolean,
        showGuestLogin: Boolean,
    ): ResultNav<AuthResult>
}
