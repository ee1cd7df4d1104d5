/*
 * Declares FIDO operations an implementation provides: reading and storing user data by
 * installation id or user id, registering, logging in with a chosen authenticator, and resetting.
 */
package com.ibm.health.ehealthid.core.fido

import com.ibm.health.common.crypto.uuid.UUID
import io.ktor.http.Url

interface NevisFido {

    // user data management
    fun getUserData(appInstallationId: UUID): NevisUserData?
    fun getUserData(userId: String): NevisUserData?
    fun setUserData(userData: NevisUserData)
    fun updateUserData(userData: NevisUserData)

    // fido registration
    suspend fun register(
        url: Url,
        userData: NevisUserData,
        aaid: AuthenticatorAaId,
        withDispatchTarget: Boolean = true
    )

    suspend fun registerFidoCredential(appInstallationId: UUID, aaid: AuthenticatorAaId)

    suspend fun login(idpUrl: Url, userData: NevisUserData, aaid: AuthenticatorAaId)

    // reset methods
    suspend fun reset(appInstallationId: UUID)
    /**
     * Reset overloads mirror the getUserData lookups, by installation id or user id.
     */
    suspend fun reset(userId: String)
    suspend fun resetAll()
}
