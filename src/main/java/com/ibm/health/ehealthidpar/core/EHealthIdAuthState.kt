package com.ibm.health.ehealthidpar.core

/**
 * Sealed, so a when over these three states needs no else.
 */
public sealed class EHealthIdAuthState {
    /**
     * A state change is in progress
     */
    public object InProgress: EHealthIdAuthState()

    /**
     * The user is logged in
     */
    public object LoggedIn: EHealthIdAuthState()

    /**
     * The user is logged out
     */
    public object LoggedOut: EHealthIdAuthState()
}
