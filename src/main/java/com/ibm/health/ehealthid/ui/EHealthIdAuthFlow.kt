package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.ParProvider

/**
 * Both start overloads suspend until the login flow finishes and return its String result; the
 * no-flag overloads only pass isClosable = false, so implementers need only the full start.
 */
public interface EHealthIdAuthFlow {
    /** Opens one of login flows with a non-closable screen. */
    public suspend fun start(parProvider: ParProvider): String = start(parProvider, isClosable = false)

    /**
     *  Opens one of login flows.
     */
    public suspend fun start(parProvider: ParProvider, isClosable: Boolean, showGuestLogin: Boolean = false): String

    /** Opens one of login flows based on a single-sign-on session, with a non-closable screen. */
    public suspend fun startWithSso(parProvider: ParProvider): String = startWithSso(parProvider, isClosable = false)

    /**
     *  Opens one of login flows based on available
     *  single-sign-on session from another application on the same device.
     *  By default this falls back to [start].
     */
    public suspend fun startWithSso(parProvider: ParProvider, isClosable: Boolean): String =
        start(parProvider, isClosable)
}
