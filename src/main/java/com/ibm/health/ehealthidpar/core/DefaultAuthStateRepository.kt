/*
 * Keeps login state and session token as state flows. setLoggedIn and setLoggedOut write the token
 * before the state. As a result, a state change is never seen with the previous token.
 * setInProgress leaves the token unchanged.
 */
package com.ibm.health.ehealthidpar.core

import com.ibm.health.common.oidc.SessionToken
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DefaultAuthStateRepository : AuthStateRepository() {

    private val _loginState = MutableStateFlow<EHealthIdAuthState>(EHealthIdAuthState.LoggedOut)
    override val loginState: StateFlow<EHealthIdAuthState> = _loginState

    override val sessionToken = MutableStateFlow<SessionToken?>(null)

    override fun setInProgress() {
        _loginState.value = EHealthIdAuthState.InProgress
    }

    override fun setLoggedIn(newSessionToken: SessionToken) {
        sessionToken.value = newSessionToken
        _loginState.value = EHealthIdAuthState.LoggedIn
    }

    override fun setLoggedOut() {
        sessionToken.value = null
        _loginState.value = EHealthIdAuthState.LoggedOut
    }
}
