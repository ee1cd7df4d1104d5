/*
 * Checks that EHealthIdParDependencies ties its session delegate, auth-state repository and
 * access-flags use case to one stored session, and that DefaultAcrLevelManager derives step-up and
 * re-auth ACR levels from the current login and the isPkv flag. Tokens are built locally as
 * three-part JWT strings whose claims segment carries the acr and accessFlags values the code
 * under test reads back.
 */
package com.ibm.health.ehealthidpar

import com.ibm.health.common.oidc.AccessTokenResponse
import com.ibm.health.common.oidc.ReAuthHandler
import com.ibm.health.common.oidc.SessionToken
import com.ibm.health.ehealthidpar.core.DefaultAcrLevelManager
import com.ibm.health.ehealthidpar.core.DefaultAuthStateRepository
import com.ibm.health.ehealthidpar.core.EHealthIdAcrLevel
import com.ibm.health.ehealthidpar.core.EHealthIdAcrLevel.GEMATIK_LOA_HIGH
import com.ibm.health.ehealthidpar.core.EHealthIdAcrLevel.GEMATIK_LOA_SUBSTANTIAL
import com.ibm.health.ehealthidpar.core.EHealthIdAcrLevel.PKV_LOA_SUBSTANTIAL
import com.ibm.health.ehealthidpar.core.EHealthIdAcrValues
import com.ibm.health.ehealthidpar.core.EHealthIdAuthState
import com.ibm.health.ehealthidpar.core.EHealthIdStepUpHandler
import com.ibm.health.ehealthidpar.core.getCurrentAcrLevel
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class EHealthIdParDependenciesTest {
    /**
     * Base64url without padding, the encoding JWT segments use.
     */
    private fun b64(text: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())

    /**
     * The id token is header, claims and signature joined by dots; the signature segment is just
     * the encoded text sig, so only header and claims carry data.
     */
    private fun token(claims: String) = SessionToken(
        accessToken = "at",
        accessTokenResponse = AccessTokenResponse("at", idToken = "${b64("""{"alg":"RS256"}""")}.${b64(claims)}.${b64("sig")}"),
    )

    /**
     * The re-auth handler returns null and step-up throws, so neither is expected to be reached
     * here.
     */
    private val config = object : EHealthIdParConfig() {
        override val clientId = "client"
        override val brokerHost = "broker.test"
        override val isPkv = false
        override fun reAuthHandler() = object : ReAuthHandler {
            override suspend fun reAuth(): SessionToken? = null
        }
        override fun stepupHandler() = object : EHealthIdStepUpHandler {
            override suspend fun stepUp(essentialAcrLevels: List<EHealthIdAcrLevel>): SessionToken = error("not asked")
        }
    }

    @Test
    fun sessionTokenIsStoredReadBackAndClearedOnLogout() {
        val deps = EHealthIdParDependencies(config)
        val token = token("""{"acr":"gematik-ehealth-loa-high","accessFlags":{"epa":true}}""")

        // Setting the token through the delegate alone must be visible to the repository and the
        // access-flags use case, as the next asserts show: the acr claim maps to GEMATIK_LOA_HIGH
        // and the accessFlags object to a map.
        deps.sessionDelegate.sessionToken = token
        assertEquals(token, deps.sessionDelegate.sessionToken)
        assertEquals(EHealthIdAuthState.LoggedIn, deps.authStateRepo.loginState.value)
        assertEquals(GEMATIK_LOA_HIGH, deps.authStateRepo.getCurrentAcrLevel().value)
        assertEquals(mapOf("epa" to true), deps.accessFlagsUseCase.accessFlags.value)

        // Logging out through the repository clears the delegate's token as well as the login
        // state and level.
        deps.authStateRepo.setLoggedOut()
        assertNull(deps.sessionDelegate.sessionToken)
        assertEquals(EHealthIdAuthState.LoggedOut, deps.authStateRepo.loginState.value)
        assertNull(deps.authStateRepo.getCurrentAcrLevel().value)
    }

    @Test
    fun acrLevelsForStepUpAndReAuthFollowTheCurrentLevelAndInsurance() {
        // One repository shared by both managers, so each setLoggedIn below is seen by both.
        val repo = DefaultAuthStateRepository()
        val statutory = DefaultAcrLevelManager(isPkv = false, authStateRepo = repo)
        val private = DefaultAcrLevelManager(isPkv = true, authStateRepo = repo)
        assertEquals(listOf(GEMATIK_LOA_HIGH, GEMATIK_LOA_SUBSTANTIAL), statutory.acrLevelsFromHighToLow())

        // From substantial the only higher level left is high; re-auth asks for both gematik level
        // strings.
        repo.setLoggedIn(token("""{"acr":"gematik-ehealth-loa-substantial"}"""))
        assertEquals(listOf(GEMATIK_LOA_HIGH), statutory.nextAcrLevels)
        assertEquals(
            EHealthIdAcrValues(true, listOf("gematik-ehealth-loa-high", "gematik-ehealth-loa-substantial")),
            statutory.acrLevelsForReAuth,
        )

        // For a pkv-loa-low login the private manager offers all three levels above it, while
        // re-auth asks only for the current acr string.
        repo.setLoggedIn(token("""{"acr":"pkv-loa-low"}"""))
        assertEquals(listOf(GEMATIK_LOA_HIGH, GEMATIK_LOA_SUBSTANTIAL, PKV_LOA_SUBSTANTIAL), private.nextAcrLevels)
        assertEquals(EHealthIdAcrValues(true, listOf("pkv-loa-low")), private.acrLevelsForReAuth)
    }
}
