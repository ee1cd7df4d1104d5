/*
 * Gets the next action after an eID login result from eIDActionRepository, using the flow
 * variant's mapper.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.ui.eid.EIDFlowLoginResult

internal suspend fun <T : Action> EHealthIdIdentificationFlow.nestedActionNextAction(
    loginResult: EIDFlowLoginResult,
    flowVariant: EHealthIdAuthFlowVariant<T>
) = eIDActionRepository.getAction(loginResult, flowVariant.mapper)
