package com.ibm.health.ehealthid.core.auth.broker

import com.ibm.health.ehealthid.core.BrokerAction
import com.ibm.health.ehealthid.ui.AuthVariant

/**
 * A flow to deal with a broker action
 */
interface BrokerActionFlow {

    /**
     * Called when a broker action is returned from the auth flows
     *
     * Allows a delegate flow to configure itself to handle and actions and
     * and broker actions to pass arguments needed for that flow and correlation
     * callback
     *
     * @param action the [BrokerAction] that needs to be handled
     * @param flowVariant the ux flow being used
     */
    suspend fun handleBrokerResult(
        action: BrokerAction,
        flowVariant: AuthVariant
    ): String
}
