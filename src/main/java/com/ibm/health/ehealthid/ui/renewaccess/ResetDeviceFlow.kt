/*
 * Re-registers this device for the user already kept in storage, with an auth config that asks for
 * ACR levels from highest to lowest. The registration runs inside the timeout handler, which
 * supplies the ParProvider used as authorizer. The registration call is also wrapped in the error
 * handler.
 */
package com.ibm.health.ehealthid.ui.renewaccess

import com.ibm.health.common.oidc.OAuthConfig
import com.ibm.health.ehealthid.core.EHealthIdStorageRepository
import com.ibm.health.ehealthid.core.ParProvider
import com.ibm.health.ehealthid.core.userId
import com.ibm.health.ehealthid.ui.DeviceRegistrationFlow
import com.ibm.health.ehealthid.ui.EHealthIdErrorHandler
import com.ibm.health.ehealthid.ui.ResetReason
import com.ibm.health.ehealthid.ui.TimeoutHandler
import com.ibm.health.ehealthidpar.core.AcrLevelManager
import com.ibm.health.ehealthidpar.core.EHealthIdParEnvironment
import com.ibm.health.ehealthidpar.core.toStringList

class ResetDeviceFlow(
    private val deviceRegistrationFlow: DeviceRegistrationFlow,
    private val parEnvironment: EHealthIdParEnvironment,
    private val storageRepo: EHealthIdStorageRepository,
    private val timeoutHandler: TimeoutHandler,
    private val acrLevelManager: AcrLevelManager,
    private val errorHandler: EHealthIdErrorHandler
) {
    /**
     * isClosable is passed both to the timeout handler and to registerNewDevice, so both see the
     * same closable setting.
     */
    suspend fun resetDevice(resetReason: ResetReason, isClosable: Boolean) {
        // Requests the ACR levels from highest to lowest as acr values on a copy, leaving the
        // environment's shared auth config unchanged.
        timeoutHandler.withTimeoutHandling(
            parEnvironment.authConfig.copy(
                acrValues = acrLevelManager.acrLevelsFromHighToLow().toStringList()
            ), isClosable, true
        ) { authorizer: ParProvider ->
            errorHandler.withErrorHandling {
                // The user id is read from storage only when the timeout handler calls this block
                // with an authorizer, not when resetDevice starts.
                deviceRegistrationFlow.registerNewDevice(
                    authorizer, resetReason, storageRepo.userId, isClosable
                )
            }
        }
    }

    /**
     * This overload sets isClosable to true.
     */
    suspend fun resetDevice(resetReason: ResetReason) {
        resetDevice(resetReason, true)
    }
}
