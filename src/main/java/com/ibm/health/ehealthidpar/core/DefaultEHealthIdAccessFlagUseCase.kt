/*
 * Derives access flags from the session token's ID token. The value updates whenever the token
 * flow changes, and a missing token or ID token passes null to getAccessFlags.
 */
package com.ibm.health.ehealthidpar.core

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ibm.health.common.crypto.jose.Jws

class DefaultEHealthIdAccessFlagUseCase(
    private val authStateRepo: AuthStateRepository,
) : EHealthIdAccessFlagUseCase() {

    /**
     * The derived state is created lazily on first access.
     */
    override val accessFlags by lazy {
        derived {
            val token = get(authStateRepo.sessionToken)
            val jws = token?.accessTokenResponse?.idToken?.let { idToken ->
                Jws(idToken)
            }

            jws.getAccessFlags()
        }
    }
}
