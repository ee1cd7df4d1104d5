package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.ui.eid.EIDFlowLoginResult

/**
 * Turns the login result into the next action using the variant's mapper.
 */
internal suspend fun EHealthIdIdentificationFlow.nestedActionNextAction(
    loginResult: EIDFlowLoginResult,
    flowVariant: EHealthIdAuthFlowVariant<Action>
) = eIDActionRepository.getAction(loginResult, flowVariant.mapper)
