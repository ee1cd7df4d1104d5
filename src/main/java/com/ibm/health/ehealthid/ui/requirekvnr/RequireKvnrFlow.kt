package com.ibm.health.ehealthid.ui.requirekvnr

import com.ibm.health.common.ui.navigation.BackNavigationException

/**
 * Returns normally only when a kvnr is present; every other outcome ends with
 * BackNavigationException.
 */
interface RequireKvnrFlow {
    /**
     * Starts the required kvnr flow.
     *
     * If the kvnr has already been received nothing happens.
     * Otherwise an automatic process is started to request to status of the kvnr request.
     * Display a message to wait until the kvnr request finished and close the flow.
     */
    @Throws(BackNavigationException::class)
    suspend fun start()
}
