package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.auth.NextActionMapper

/**
 * EIDActionRepository
 *
 * Resolves the next [Action] for an eID login result.
 */

interface EIDActionRepository {
    /**
     * The mapper fixes the concrete action type returned to the caller.
     */
    suspend fun <T : Action> getAction(loginResult: EIDFlowLoginResult, nextActionMapper: NextActionMapper<out T>): T
}
