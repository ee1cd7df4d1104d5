/*
 * Renews the user's access by either resetting the device or registering a new one, both with a
 * renew-access reset reason. Both public entry points share one helper. It first looks up the
 * local device's registration expiry date, then runs the chosen action behind a loading screen
 * inside the close-auth wrapper, and finally shows the renew-access success screen.
 */
package com.ibm.health.ehealthid.ui.renewaccess

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.EHealthIdStorageRepository
import com.ibm.health.ehealthid.core.ParProvider
import com.ibm.health.ehealthid.core.devicemanagement.DeviceManagementRepository
import com.ibm.health.ehealthid.core.userId
import com.ibm.health.ehealthid.ui.CloseAuthUseCase
import com.ibm.health.ehealthid.ui.DeviceRegistrationFlow
import com.ibm.health.ehealthid.ui.ResetReason
import com.ibm.health.ehealthidpar.core.AuthStateRepository
import com.ibm.health.ehealthidpar.core.EHealthIdAuthState

class DefaultRenewAccessFlow(
    private val authStateRepo: AuthStateRepository,
    private val storageRepo: EHealthIdStorageRepository,
    private val deviceManagementRepository: DeviceManagementRepository,
    private val renewAccessNavigator: RenewAccessNavigator,
    private val loadingNavigator: LoadingNavigator,
    private val deviceRegistrationFlow: DeviceRegistrationFlow,
    private val resetDeviceFlow: ResetDeviceFlow,
    private val closeAuthUseCase: CloseAuthUseCase
) : RenewAccessFlow {

    /**
     * Device-reset variant: the expiry date travels inside ResetReason.RenewAccess and may be
     * null.
     */
    override suspend fun renewAccess(isClosable: Boolean): Unit = renew { registrationExpiryDate ->
        resetDeviceFlow.resetDevice(
            ResetReason.RenewAccess(registrationExpiryDate),
            isClosable = isClosable
        )
    }

    /**
     * Registers a new device through the given PAR provider and returns the String that
     * registerNewDevice produces.
     */
    override suspend fun renewAccess(
        parProvider: ParProvider,
        userId: String,
        isClosable: Boolean
    ): String = renew { registrationExpiryDate ->
        deviceRegistrationFlow.registerNewDevice(
            parProvider,
            ResetReason.RenewAccess(registrationExpiryDate),
            userId,
            isClosable
        )
    }

    /**
     * Works in two loading phases, the expiry lookup and then block, and returns the result of
     * runWithCloseAction around the second phase.
     */
    private suspend fun <R> renew(block: suspend (registrationExpiryDate: ZonedDateTime?) -> R): R {
        // The expiry date of the local device is only known while logged in
        val expiryDate = authStateRepo.loginState.value.takeIf { it is EHealthIdAuthState.LoggedIn }
            ?.run {
                loadingNavigator.loading().showWhile {
                    deviceManagementRepository.getFreshLocalDevice()
                        .value
                }
            }?.expiryDate

        return closeAuthUseCase.runWithCloseAction {
            loadingNavigator.loading().showWhile {
                block.invoke(expiryDate).also {
                    // Reached only if block returns without throwing, so the success screen
                    // follows only a completed reset or registration.
                    renewAccessNavigator.renewAccessSuccess().show(false)
                }
            }
        }
    }
}
