package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.PendingAuthentication

/** Starts the [EHealthIdPendingAuthenticationsActivity] if there are any pending auths. */
internal class InitDonePendingAuthsCollector {

    suspend fun collect(list: List<PendingAuthentication>) {
        // An empty list starts nothing; otherwise the flow opens with loadInitialData false.
        if (list.isNotEmpty()) {
            startPendingAuthenticationsFlowIfNotStarted(false)
        }
    }
}
