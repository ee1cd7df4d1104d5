/*
 * Shares the smart card flow logic of the concrete flows. The public entry points open an NFC
 * session with egk.withNfc and hand off to flow functions. scanRaw and scanWithConnection run one
 * card operation after clearing the shared SmartCardState, and they turn each failure into
 * navigation. onError records wrong or invalid CAN, PIN and PUK results in that state, then either
 * goes back to the matching input screen or shows an error dialog. A blocked PIN starts the
 * unblock flow before leaving the current screen.
 */
package com.ibm.health.common.egk.ui

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.smartcard.SmartCard
import com.ibm.health.common.smartcard.SmartCardOperations
import com.ibm.health.common.smartcard.SmartCardPinBlockedException
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.smartcard.SmartCardValidationException
import com.ibm.health.common.smartcard.SmartCardWrongCanException
import com.ibm.health.common.smartcard.SmartCardWrongPinException
import com.ibm.health.common.smartcard.SmartCardWrongPukException
import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.CommonErrorPresentationMapper
import com.ibm.health.common.ui.navigation.ExitScreenFlowException
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.utils.Restorable
import kotlinx.coroutines.coroutineScope

/**
 * A generic implementation of [EgkScreenFlow] which provides common features.
 */
abstract class BaseEgkScreenFlow<O : SmartCardOperations>(
    val navigator: EgkNavigator,
    val errorNavigator: EgkErrorNavigator,
    val errorPresentationMapper: CommonErrorPresentationMapper,
    open val egk: SmartCard<O>,
    val stateRestorable: Restorable<SmartCardState>,
) : EgkScreenFlow {
    /**
     * Read once at construction, so every error flag set below is written to this one object, even
     * if stateRestorable.instance changes later.
     */
    val state: SmartCardState = stateRestorable.instance

    /**
     * Runs block with the given CAN. On a wrong CAN with no canNav, the CAN input screen is shown
     * and block runs again with the entered CAN, taking that screen as its back navigation.
     * Otherwise canNav is invoked and the exception is rethrown.
     */
    suspend inline fun <T> withCan(
        can: String?,
        canNav: BackNav?,
        noinline block: suspend (BackNav?, String?) -> T,
    ): T =
        try {
            block(canNav, can)
        } catch (e: SmartCardWrongCanException) {
            if (canNav == null) {
                // Ask for the CAN and retry with the entered value
                navigator.canInput(stateRestorable).show { newCan -> block(this, newCan) }
            } else {
                canNav()
                // Rethrowing keeps the caller from going on as if the CAN had been accepted.
                throw e
            }
        }

    override suspend fun changePin() {
        egk.withNfc {
            changePinCanInput()
        }
    }

    override suspend fun changePinCombined() {
        // Clears leftover error flags before the combined flow starts, so stale results from an
        // earlier attempt are not shown.
        state.resetAll()
        egk.withNfc {
            changePinCombinedFlow()
        }
    }

    open suspend fun onError(
        error: Throwable,
        pinProcessingFlow: EgkPinProcessingFlow,
        canNav: BackNav?,
        pinNav: BackNav?,
        pukNav: BackNav?,
    ) {
        Lumber.e(error)

        // If it is true the flow navigates back to the matching input screen instead of showing an error dialog
        val handleErrorHere = when (pinProcessingFlow) {
            EgkPinProcessingFlow.Login -> true
            EgkPinProcessingFlow.UnblockPin -> true
            EgkPinProcessingFlow.Sign -> true
            EgkPinProcessingFlow.ChangePin -> true
            EgkPinProcessingFlow.ChangePermission -> false
            EgkPinProcessingFlow.KeyChange -> false
            EgkPinProcessingFlow.Migration -> false
        }

        when (error) {
            is SmartCardWrongCanException -> {
                state.canWrong.value = true
                navigateBackIfPossible(handleErrorHere, canNav, error)
            }
            is SmartCardWrongPinException -> {
                state.pinErrorState.value = SmartCardState.PinError.WrongPin(error.remainingAttempts)
                navigateBackIfPossible(handleErrorHere, pinNav, error)
            }
            is SmartCardValidationException -> {
                when {
                    // The match is case-insensitive and "pin" is checked first, so a message
                    // naming both PIN and PUK counts as a PIN error.
                    error.message?.lowercase()?.contains("pin") == true -> {
                        state.pinErrorState.value = SmartCardState.PinError.InvalidPin
                        navigateBackIfPossible(handleErrorHere, pinNav, error)
                    }
                    error.message?.lowercase()?.contains("puk") == true -> {
                        state.pukErrorState.value = SmartCardState.PukError.InvalidPuk
                        navigateBackIfPossible(handleErrorHere, pukNav, error)
                    }
                    else -> {
                        // unknown validation errors are treated as an invalid PIN
                        state.pinErrorState.value = SmartCardState.PinError.InvalidPin
                        navigateBackIfPossible(handleErrorHere, pinNav, error)
                    }
                }
            }
            is SmartCardWrongPukException -> {
                state.pukErrorState.value = SmartCardState.PukError.WrongPuk(error.remainingAttempts)
                navigateBackIfPossible(handleErrorHere, pukNav, error)
            }
        }
        // Reached when navigateBackIfPossible returns, for example when handleErrorHere is false,
        // and also for every error type not matched above. If the mapper has no presentation for
        // the error, the original error is rethrown.
        errorNavigator.errorDialog(
            errorPresentationMapper.toErrorPresentation(error) ?: throw error,
            error,
        ).show()
    }

    open suspend fun <T> scanRaw(
        pinProcessingFlow: EgkPinProcessingFlow,
        can: String?,
        canNav: BackNav?,
        pinNav: BackNav?,
        pukNav: BackNav?,
        block: suspend () -> T,
    ): T {
        // Every scan starts from a clean state, so only errors from this attempt are left behind.
        state.resetAll()
        return try {
            val smartCardFlowType = pinProcessingFlow.toSmartCardFlowType()
            coroutineScope {
                scanRawFlow(this, pinProcessingFlow, block, smartCardFlowType)
            }
        } catch (e: BackNavigationException) {
            throw e
        } catch (e: BaseEgkPassThroughException) {
            throw e
        } catch (e: SmartCardPinBlockedException) {
            // A blocked PIN is recorded as zero remaining attempts, and any earlier PUK error is
            // cleared before unblocking.
            state.pinErrorState.value = SmartCardState.PinError.WrongPin(0)
            state.pukErrorState.value = null

            // Needs a CAN and canNav here; if either is null, the non-null assertion throws
            // NullPointerException.
            unblockPin(can!!, canNav!!)

            if (pinProcessingFlow == EgkPinProcessingFlow.ChangePin) {
                // Leave the whole flow after unblocking during a PIN change
                throw ExitScreenFlowException()
            }

            throw BackNavigationException()
        } catch (e: Throwable) {
            // Fatal throwables go up unchanged. Any other error is handled by onError, and the
            // scan then ends with a back navigation.
            if (!e.isFatal()) {
                onError(e, pinProcessingFlow, canNav, pinNav, pukNav)
                throw BackNavigationException()
            } else {
                throw e
            }
        }
    }

    /**
     * Wraps block in egk.withConnection so it receives the open connection, with scanRaw's error
     * handling around it.
     */
    open suspend fun <T> scanWithConnection(
        pinProcessingFlow: EgkPinProcessingFlow,
        can: String?,
        canNav: BackNav?,
        pinNav: BackNav?,
        pukNav: BackNav?,
        block: suspend (connection: O) -> T,
    ): T =
        scanRaw(
            pinProcessingFlow = pinProcessingFlow,
            can = can,
            canNav = canNav,
            pinNav = pinNav,
            pukNav = pukNav,
            block = { egk.withConnection { block(it) } }
        )

    /**
     * Runs the unblock flow using an already known CAN and its back navigation, inside an NFC
     * session.
     */
    override suspend fun unblockPin(
        can: String,
        canNav: BackNav,
    ) {
        egk.withNfc {
            unblockPinWithCan(canNav, can)
        }
    }

    override suspend fun unblockPin() {
        egk.withNfc {
            unblockPinFlow()
        }
    }

    /**
     * Returns at once when back navigation is not wanted, which lets onError show the dialog. When
     * it is wanted but backNav is null, the error is rethrown, so no dialog is shown.
     */
    suspend fun navigateBackIfPossible(possible: Boolean, backNav: BackNav?, error: Throwable) {
        if (!possible) return

        if (backNav == null) {
            throw error
        } else {
            backNav()
        }
    }
}
