/*
 * Logs the user out by first asking the backend to revoke the current access and refresh tokens in
 * parallel, then clearing local session state and the cookie, consent, stepup and device caches. A
 * revocation that fails with a non-fatal error is only logged, so the local cleanup still runs.
 * The session token is read once at the start, so the revocations use the tokens that existed when
 * logout began.
 */
package com.ibm.health.ehealthid.core.account

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.crypto.jose.Jws
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.logging.d
import com.ibm.health.common.utils.parallelMap
import com.ibm.health.common.utils.takeIfNotBlank
import com.ibm.health.ehealthid.core.ConsentRepository
import com.ibm.health.ehealthid.core.CookieRepository
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthRepository
import com.ibm.health.ehealthid.core.auth.RunningStepupsRepository
import com.ibm.health.ehealthid.core.auth.TokenType
import com.ibm.health.ehealthid.core.devicemanagement.DeviceManagementRepository
import com.ibm.health.ehealthidpar.EHealthIdParConfig
import com.ibm.health.ehealthidpar.core.AuthStateRepository
import com.ibm.health.ehealthidpar.core.getClaim

class EHealthIdLogoutUseCase(
    private val authStateRepo: AuthStateRepository,
    private val runningStepupsRepo: RunningStepupsRepository,
    private val authRepo: EHealthIdAuthRepository,
    private val deviceManagementRepo: DeviceManagementRepository,
    private val cookieRepo: CookieRepository,
    private val consentRepo: ConsentRepository,
    private val parConfig: EHealthIdParConfig,
) {
    suspend fun logout() {
        val sessionToken = authStateRepo.sessionToken.value
        // The access token is parsed only so its client_id claim can be sent with each revocation.
        val jwt = sessionToken?.accessToken?.let { Jws(it) }

        // sending a revocation request to the backend
        listOfNotNull(
            sessionToken?.accessToken?.takeIfNotBlank()?.let { it to TokenType.AccessToken },
            sessionToken?.refreshToken?.takeIfNotBlank()?.let { it to TokenType.RefreshToken },
        ).parallelMap { (token, type) ->
            try {
                // When there is no access token, or it carries no client_id claim, the configured
                // parConfig.clientId is used instead.
                authRepo.revokeToken(token, type, jwt?.getClaim("client_id") ?: parConfig.clientId)
            } catch (e: Throwable) {
                // Fatal errors are rethrown; every other failure is swallowed here.
                if (e.isFatal()) throw e
                // A failed revocation is only logged, the local logout continues
                Lumber.d(e)
            }
        }

        // Setting the session to logged _out_
        authStateRepo.setLoggedOut()
        cookieRepo.clear()
        consentRepo.resetCache()

        // Removing all running stepups
        runningStepupsRepo.clearCache()

        // clearing the device registrations
        deviceManagementRepo.clearCache()
    }
}
