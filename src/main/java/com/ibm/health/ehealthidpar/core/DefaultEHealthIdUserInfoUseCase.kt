/*
 * Builds the current user's eHealth ID info from the session token's JWT, with a stored email
 * taking the place of the token's email. The derived flow reruns whenever the session token or the
 * stored email changes, and yields null when there is no token or no JWT can be read from it.
 */
package com.ibm.health.ehealthidpar.core

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import kotlinx.coroutines.flow.StateFlow

internal class DefaultEHealthIdUserInfoUseCase(
    private val authStateRepo: AuthStateRepository,
    private val emailRepo: EHealthIdParEmailRepository,
) : EHealthIdUserInfoUseCase() {
    /**
     * The derived flow is built on first access rather than at construction.
     */
    override val userInfo: StateFlow<EHealthIdUserInfo?> by lazy {
        derived {
            val jwt = get(authStateRepo.sessionToken)?.getJwtOrNull()

            jwt?.let {
                EHealthIdUserInfo(
                    jwt.getDisplayName(),
                    jwt.getGivenName(),
                    jwt.getFamilyName(),
                    jwt.getId(),
                    jwt.getContractId(),
                    // The stored email takes precedence over the token's email
                    get(emailRepo.email) ?: jwt.getEmail(),
                    jwt.getOrganization(),
                    jwt.getUserBirthday(),
                    jwt.getCurrentIdenetifiedBy(),
                    jwt.getAcr(),
                    jwt.getAmr()
                )
            }
        }
    }
}
