package com.ibm.health.ehealthid.core.account

import com.ibm.health.ehealthid.core.EHealthIdStorageRepository
import com.ibm.health.ehealthid.core.userId
import com.ibm.health.ehealthid.core.auth.FidoOperations
import com.ibm.health.ehealthid.core.authhistory.PostAuthHistoryService
import com.ibm.health.ehealthid.core.sso.EHealthIdSsoStorage
import com.ibm.health.ehealthidpar.core.EHealthIdParPreferences

class EHealthIdResetLocalDataUseCase(
    private val logoutUseCase: EHealthIdLogoutUseCase,
    private val storageRepo: EHealthIdStorageRepository,
    private val ssoStorage: EHealthIdSsoStorage,
    private val fidoOperations: FidoOperations,
    private val postAuthHistoryService: PostAuthHistoryService,
    private val parPrefs: EHealthIdParPreferences,
) {
    /**
     * Order matters: FIDO data is reset before storage is cleared, and PAR preferences are reset
     * only after logout.
     */
    suspend fun reset() {
        // Resetting the local FIDO data for this user
        storageRepo.userId?.let {
            // This runs before storageRepo.clear() so the user id can still be read. If no user id
            // is stored, it is skipped.
            fidoOperations.resetLocalData(it)
        }
        // Clearing all sensitive data from the SP
        storageRepo.clear()
        ssoStorage.clearAll()
        postAuthHistoryService.clear()

        // Revoking the tokens and clearing the session
        logoutUseCase.logout()

        // Resetting the PAR system and its preferences
        parPrefs.reset()
    }
}
