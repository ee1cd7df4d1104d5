/*
 * Supplies the two navigation values used for signing in: the auth screen, configured from the
 * caller's flags, and an initial loading screen taken from the injected LoadingNavProvider.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.navigation.android.compose.hideProperties
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.ui.AuthNav
import com.ibm.health.ehealthid.ui.AuthNavigator
import com.ibm.health.ehealthid.ui.AuthResult
import com.ibm.health.ui.LoadingNavProvider
import com.ibm.health.ui.loadingNavWithBackground
import com.ibm.health.ui.navigation.toResultNav

internal class DefaultAuthNavigator(private val loadingNavProvider: LoadingNavProvider) :
    AuthNavigator {

    override fun auth(
        isClosable: Boolean,
        showGuestLogin: Boolean
    ): ResultNav<AuthResult> = AuthNav(
        isClosable = isClosable,
        showGuestLogin = showGuestLogin
    )

    override fun initialLoading(): ResultNav<Unit> {
        // The provider's background loading nav has its properties hidden and is then wrapped as a
        // ResultNav<Unit>.
        return loadingNavProvider.loadingNavWithBackground().hideProperties().toResultNav()
    }
}
