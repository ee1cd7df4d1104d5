package com.ibm.health.ehealthid.ui.auth

import com.ibm.health.common.oidc.ReAuthHandler
import com.ibm.health.common.oidc.SessionToken
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.ehealthidpar.core.AcrLevelManager
import com.ibm.health.ehealthidpar.core.EHealthIdAcrLevel
import com.ibm.health.ehealthidpar.core.EHealthIdAcrValues
import com.ibm.health.ehealthidpar.core.EHealthIdStepUpHandler
import com.ibm.health.ui.startIntentForResult

/**
 * Default implementation of EHealthIdAuthHandler.
 */
class DefaultEHealthIdAuthHandler(private val acrLevelManager: AcrLevelManager) : ReAuthHandler,
    EHealthIdStepUpHandler {
    /**
     * Starts re-authentication.
     * Launches [EHealthIdAuthActivity] with login parameter and the [EHealthIdAcrValues]
     * as specified in [AcrLevelManager.getAcrLevelsForReAuth].
     *
     * @return [SessionToken] if a valid [SessionToken] was return by the Auth flow, null otherwise.
     */
    override suspend fun reAuth(): SessionToken? =
        startAuthActivity(acrValues = acrLevelManager.acrLevelsForReAuth)

    /**
     * Starts step up.
     * Launches [EHealthIdAuthActivity] with nav to step-up and the [EHealthIdAcrValues] as specified
     * from the given [essentialAcrLevels].
     *
     * @param essentialAcrLevels used to specify the [EHealthIdAcrValues].
     * @return [SessionToken] if a valid [SessionToken] was return by the Auth flow, null otherwise.
     */
    override suspend fun stepUp(essentialAcrLevels: List<EHealthIdAcrLevel>): SessionToken? =
        startAuthActivity(
            isClosable = true,
            acrValues = EHealthIdAcrValues.fromAcrLevels(true, essentialAcrLevels),
        )

    /**
     * Both public entry points use this; with the defaults, re-auth cannot be closed by the user.
     */
    private suspend fun startAuthActivity(
        isClosable: Boolean = false,
        acrValues: EHealthIdAcrValues? = null
    ): SessionToken? {
        // Null acrValues makes the auth activity use its default levels.
        val nav = EHealthIdAuthActivityNav.Login(isClosable = isClosable, acrValues = acrValues)
        // Suspends until the activity returns; a missing token in the result gives null below.
        val result = startIntentForResult(nav)
        // The token arrives as a JSON string extra; no intent or extra gives null, malformed JSON
        // throws.
        return result.data?.getStringExtra("sessionToken")
            ?.let { defaultJson.decodeFromString<SessionToken>(it) }
    }
}
