package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.ParProvider

/**
 * Like EHealthIdAuthFlow, but without SSO or guest-login options. The single-argument start passes
 * isClosable = false.
 */
public interface EHealthIdDeeplinkAuthFlow {
    /** Opens one of login flows with a non-closable screen. */
    public suspend fun start(parProvider: ParProvider): String = start(parProvider, isClosable = false)

    /**
     *  Opens one of login flows.
     *
     *  @param parProvider PAR client.
     *  @param isClosable Allow the flow screens to display a close button.
     */
    public suspend fun start(parProvider: ParProvider, isClosable: Boolean): String
}
