package com.ibm.health.common.smartcard

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Contains state that concerns the "working" part of a flow, i.e. values the UI is not currently waiting for
 */
class SmartCardState {

    /**
     * Starts at the same values that resetStatus restores.
     */
    val status = MutableStateFlow(SmartCardStatus.WaitingForCard)

    val progress = MutableStateFlow(0)

    val canWrong = MutableStateFlow(false)

    /**
     * Contains the error that occurred during validating the user-provided PUK.
     */
    val pukErrorState = MutableStateFlow<PukError?>(null)

    val pinErrorState = MutableStateFlow<PinError?>(null)

    /**
     * Clears both status/progress and the CAN, PIN and PUK error flags.
     */
    fun resetAll() {
        resetStatus()
        resetAttempts()
    }

    fun resetStatus() {
        status.value = SmartCardStatus.WaitingForCard
        progress.value = 0
    }

    /**
     * Leaves status and progress untouched.
     */
    fun resetAttempts() {
        canWrong.value = false
        pinErrorState.value = null
        pukErrorState.value = null
    }

    sealed class PinError {
        object InvalidPin : PinError()
        class WrongPin(val remainingAttempts: Int) : PinError()
    }

    sealed class PukError {
        object InvalidPuk : PukError()
        /**
         * Unlike WrongPin, the remaining count may be null.
         */
        class WrongPuk(val remainingAttempts: Int?) : PukError()
    }

}
