/*
 * Runs an identification challenge and submits its signed answer: identify routes the challenge to
 * the handler for its kind, waits on that handler's result via show, then submits it through the
 * challenge repository inside the loading navigator's showWhile. identifyAlvi first fetches an
 * ALVI challenge from the auth repository, then reuses identify.
 */
package com.ibm.health.ehealthid.ui.egk

import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.AlviAction
import com.ibm.health.ehealthid.core.AlviEHealthIdChallengeHandler
import com.ibm.health.ehealthid.core.ChallengeAction
import com.ibm.health.ehealthid.core.EHealthIdChallengeResult
import com.ibm.health.ehealthid.core.EgkAction
import com.ibm.health.ehealthid.core.EgkEHealthIdChallengeHandler
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthRepository
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import com.ibm.health.ehealthid.core.egk.EHealthIdChallengeRepository
import io.ktor.http.Url

internal open class DefaultEHealthIdChallengeFlow(
    private val loadingNavigator: LoadingNavigator,
    private val authRepo: EHealthIdAuthRepository,
    private val egkChallengeHandler: EgkEHealthIdChallengeHandler,
    private val alviChallengeHandler: AlviEHealthIdChallengeHandler,
    private val challengeRepo: EHealthIdChallengeRepository,
) : EHealthIdChallengeFlow {

    override suspend fun <T : Action> identify(
        url: Url,
        challengeAction: ChallengeAction,
        nextActionMapper: NextActionMapper<T>,
    ): T {
        // The challenge is answered before anything is submitted to url.
        val challengeResult = handleChallenge(challengeAction).show()
        return loadingNavigator.loading().showWhile {
            challengeRepo.submitSignedData(url, challengeResult, nextActionMapper)
        }
    }

    /**
     * getAlviAction is evaluated as an argument, so the challenge request finishes before identify
     * starts.
     */
    override suspend fun <T : Action> identifyAlvi(
        url: Url,
        nextActionMapper: NextActionMapper<T>,
    ): T = identify(url, getAlviAction(url, nextActionMapper), nextActionMapper)

    private suspend fun <T : Action> getAlviAction(
        url: Url,
        nextActionMapper: NextActionMapper<T>,
    ): AlviAction {
        // selectIdentificator must return a ChallengeAction here; any other Action makes the cast
        // throw ClassCastException.
        val action = loadingNavigator.loading().showWhile {
            authRepo.selectIdentificator(
                url,
                EHealthIdIdentificationMethod.ALVI,
                nextActionMapper,
                false,
            ) as ChallengeAction
        }
        // Only the challenge text is kept, rewrapped as AlviAction so that handleChallenge routes
        // it to the ALVI handler.
        return AlviAction(action.challenge)
    }

    /**
     * The challenge string is UTF-8 encoded to bytes; the when has no else, so these two branches
     * must cover every ChallengeAction.
     */
    private fun handleChallenge(challengeAction: ChallengeAction): ResultNav<EHealthIdChallengeResult> =
        when (challengeAction) {
            is AlviAction -> alviChallengeHandler.handleChallenge(challengeAction.challenge.encodeToByteArray())
            is EgkAction -> egkChallengeHandler.handleChallenge(challengeAction.challenge.encodeToByteArray())
        }
}
