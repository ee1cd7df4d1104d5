/*
 * Passes challenge identification to challengeFlow.identify, along with the mapper of the given
 * flow variant, and returns that call's result.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.ChallengeAction
import com.ibm.health.ehealthid.core.EhidNestedAction

import io.ktor.http.Url

/**
 * The cast throws ClassCastException before identify runs if the action is not a ChallengeAction.
 */
internal suspend fun <T : Action> EHealthIdIdentificationFlow.identifyChallenge(
    url: Url,
    action: EhidNestedAction,
    variant: EHealthIdAuthFlowVariant<T>
) = challengeFlow.identify(url, action as ChallengeAction, variant.mapper)
