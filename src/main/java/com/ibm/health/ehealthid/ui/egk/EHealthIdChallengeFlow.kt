/*
 * Declares the challenge flow's two entry points: identify takes a ready ChallengeAction,
 * identifyAlvi takes none, and both return the Action type that the given NextActionMapper is
 * typed with.
 */
package com.ibm.health.ehealthid.ui.egk

import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.ChallengeAction
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import io.ktor.http.Url

interface EHealthIdChallengeFlow {
    suspend fun <T : Action> identify(
        url: Url,
        challengeAction: ChallengeAction,
        nextActionMapper: NextActionMapper<T>,
    ): T

    suspend fun <T : Action> identifyAlvi(
        url: Url,
        nextActionMapper: NextActionMapper<T>,
    ): T
}
