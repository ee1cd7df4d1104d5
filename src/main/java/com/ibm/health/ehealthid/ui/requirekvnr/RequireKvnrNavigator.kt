package com.ibm.health.ehealthid.ui.requirekvnr

import com.ibm.health.common.ui.navigation.ResultNav

/**
 * After any of these screens is shown, the flow ends by throwing BackNavigationException.
 */
interface RequireKvnrNavigator {
    /**
     * Display that the automatic process to request a kvnr is disabled and the user has to provide it manually.
     */
    fun kvnrAutomaticProcessDisabled(): ResultNav<Unit>

    /**
     * Display that the automatic process to request a kvnr is pending.
     */
    fun kvnrRequestPending(): ResultNav<Unit>

    /**
     * Display that a new kvnr request is not allowed.
     */
    fun kvnrRequestNotAllowed(): ResultNav<Unit>
}
