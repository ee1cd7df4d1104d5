package com.ibm.health.ehealthidpar.core

import com.ibm.health.common.oidc.SessionToken
import kotlinx.coroutines.flow.StateFlow

/**
 * Repository for the authentication state.
 */
public abstract class AuthStateRepository {

    /**
     * The current [SessionToken].
     *
     * Note: This is only guaranteed to be non-null if [loginState] is [EHealthIdAuthState.LoggedIn].
     */
    public abstract val sessionToken: StateFlow<SessionToken?>

    /**
     * The current login state.
     */
    public abstract val loginState: StateFlow<EHealthIdAuthState>

    /**
     * Sets the current login state to [EHealthIdAuthState.InProgress].
     */
    public abstract fun setInProgress()

    /**
     * Clears the stored [sessionToken] and sets the current login state to [EHealthIdAuthState.LoggedOut].
     */
    public abstract fun setLoggedOut()

    /**
     * Stores the given [SessionToken] and sets the current login state to
     * [EHealthIdAuthState.LoggedIn].
     */
    public abstract fun setLoggedIn(newSessionToken: SessionToken)
}
