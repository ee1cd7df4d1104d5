package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ResultNav

/**
 * Controls navigation when the users pin gets blocked.
 */
interface PinBlockedNavigator {

    /**
     * Show screen when the Pin gets blocked.
     */
    fun pinBlocked(): ResultNav<Unit>
}
