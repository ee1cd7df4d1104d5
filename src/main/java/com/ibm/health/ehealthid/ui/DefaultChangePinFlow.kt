/*
 * Runs the interactive PIN change for the stored user. It logs out when no user id is stored;
 * otherwise it shows the change-PIN screen inside a PIN error countdown and calls the FIDO change
 * under a loading screen. An auth history event is posted for success or failure. A wrong current
 * PIN writes the failed attempt into the shared pinError state before navigating back, and other
 * non-fatal errors show a failure screen first. A user lock escapes the countdown to the outer
 * catch, which posts a failure event, shows the blocked screen and starts a device reset.
 */
package com.ibm.health.ehealthid.ui

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.SideAction
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.EHealthIdStorageRepository
import com.ibm.health.ehealthid.core.userId
import com.ibm.health.ehealthid.core.account.EHealthIdLogoutUseCase
import com.ibm.health.ehealthid.core.auth.EHealthIdUserLockedException
import com.ibm.health.ehealthid.core.auth.FidoOperations
import com.ibm.health.ehealthid.core.auth.FidoPinFailedException
import com.ibm.health.ehealthid.core.auth.localFidoDeviceDisplayName
import com.ibm.health.ehealthid.core.auth.localFidoDeviceId
import com.ibm.health.ehealthid.core.authhistory.AuthHistoryEventType
import com.ibm.health.ehealthid.core.authhistory.AuthHistoryIdentType
import com.ibm.health.ehealthid.core.authhistory.AuthHistoryPostEvent
import com.ibm.health.ehealthid.core.authhistory.PostAuthHistoryService
import com.ibm.health.ehealthid.ui.renewaccess.ResetDeviceFlow
import java.util.concurrent.CancellationException

internal class DefaultChangePinFlow(
    private val fidoOperations: FidoOperations,
    private val postAuthHistoryService: PostAuthHistoryService,
    private val navigator: ChangePinNavigator,
    private val pinBlockedNavigator: PinBlockedNavigator,
    private val loadingNavigator: LoadingNavigator,
    private val resetDeviceFlow: ResetDeviceFlow,
    private val closeAction: SideAction<Unit>,
    private val storageRepo: EHealthIdStorageRepository,
    private val logoutUseCase: EHealthIdLogoutUseCase,
) : ChangePinFlow {

    override suspend fun changePin(isClosable: Boolean) {
        val userId = storageRepo.userId
        if (userId.isNullOrBlank()) {
            // Without a registered user there is no PIN to change
            logoutUseCase.logout()
            return
        }

        // For the duration of this block, the close side action is given a handler that throws
        // BackNavigationException, so closing is treated as back navigation.
        closeAction.withSideAction({ throw BackNavigationException() }) {
            try {
                fidoOperations.withPinErrorCountdown(
                    userId = userId,
                    loadingNavigator = loadingNavigator,
                ) { pinError ->
                    navigator.changePin(pinError).show {
                        // Reset PIN error to not show any incorrect entry errors
                        pinError.value = null
                        try {
                            loadingNavigator.loading().showWhile {
                                // The force unwrap assumes the screen hands back a non-null entry
                                // with both PINs.
                                fidoOperations.changePin(
                                    currentPin = it!!.currentPin,
                                    newPin = it.newPin,
                                    userId = userId
                                )
                                try {
                                    postPinChangedSuccessEvent()
                                } catch (e: Throwable) {
                                    // The PIN is already changed, so a failed post does not fail the flow.
                                    if (e.isFatal()) throw e
                                }
                            }
                        } catch (e: FidoPinFailedException) {
                            // The failure is recorded before the attempt count is published to the
                            // screen.
                            postPinChangedFailedEvent(e)
                            // Setting pinError lets the PIN error countdown and the screen show
                            // how many attempts failed.
                            pinError.value = e.failedPinAttempt
                            throw BackNavigationException()
                        } catch (e: Throwable) {
                            // Fatal errors are rethrown before any event is posted or screen
                            // shown.
                            if (e.isFatal()) throw e
                            // User lockout is handled by the outer flow
                            if (e is EHealthIdUserLockedException) throw e

                            postPinChangedFailedEvent(e)
                            // Generic failures show a dedicated failure screen before going back,
                            // unlike wrong-PIN errors, which only update pinError.
                            navigator.changePinFailure().show()
                            throw BackNavigationException()
                        }
                    }
                    // This is reached only when the screen returns normally, meaning the FIDO
                    // change succeeded.
                    navigator.changePinSuccess().show()
                }
            } catch (e: EHealthIdUserLockedException) {
                // The lockout is logged as a failed PIN change before the blocked screen appears.
                postPinChangedFailedEvent(e)

                pinBlockedNavigator.pinBlocked().show()
                // isClosable is passed through so the reset flow gets the same closability as this
                // flow.
                resetDeviceFlow.resetDevice(ResetReason.PinBlocked, isClosable)
            }
        }
    }

    private suspend fun postPinChangedFailedEvent(throwable: Throwable) {
        // Cancellation is not a real failure, so no event is posted for it.
        if (throwable is CancellationException) {
            return
        }

        // Failure events identify the local FIDO device by display name and id and carry the
        // client's current time.
        val name = fidoOperations.localFidoDeviceDisplayName()
        val id = fidoOperations.localFidoDeviceId()

        postAuthHistoryService.postEvent(
            AuthHistoryPostEvent(
                identType = AuthHistoryIdentType.Pin,
                deviceName = name,
                deviceId = id,
                eventType = AuthHistoryEventType.PIN_CHANGE_FAILED,
                clientDateTime = ZonedDateTime.now()
            )
        )
    }

    /**
     * Counterpart of the failure event with type FIDO_PIN_CHANGED; it has no cancellation check
     * because it is only called after the change succeeded.
     */
    private suspend fun postPinChangedSuccessEvent() {
        val name = fidoOperations.localFidoDeviceDisplayName()
        val id = fidoOperations.localFidoDeviceId()

        postAuthHistoryService.postEvent(
            AuthHistoryPostEvent(
                identType = AuthHistoryIdentType.Pin,
                deviceName = name,
                deviceId = id,
                eventType = AuthHistoryEventType.FIDO_PIN_CHANGED,
                clientDateTime = ZonedDateTime.now()
            )
        )
    }

}
