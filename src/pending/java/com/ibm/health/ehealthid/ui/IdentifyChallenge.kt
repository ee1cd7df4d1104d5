package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.ChallengeAction
import com.ibm.health.ehealthid.core.EhidNestedAction

import io.ktor.http.Url

/**
 * The cast throws ClassCastException if the action is not a ChallengeAction.
 */
private suspend fun EHealthIdIdentificationFlow.identifyChallenge(
    url: Url,
    action: EhidNestedAction,
    variant: EHealthIdAuthFlowVariant<*>
) = challengeFlow.identify(url, action as ChallengeAction, variant.mapper)
