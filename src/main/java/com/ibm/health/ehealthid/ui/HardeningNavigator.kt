package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ResultNav

/**
 * Navigation for when hardening has failed
 */
public interface HardeningNavigator {

    /**
     * Returns the screen shown when hardening has failed
     */
    public fun hardeningFailed(): ResultNav<Unit>
}
