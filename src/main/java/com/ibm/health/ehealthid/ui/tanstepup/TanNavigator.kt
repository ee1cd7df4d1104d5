/*
 * Declares the screens of the TAN step-up flow, each returning a ResultNav typed with what that
 * screen reports back. The TAN entry screen takes the input state, a flow telling whether a code
 * was scanned, the running TAN identification, whether scanning is allowed and the keyboard type.
 * It answers with a SubmitTanResult. The expiry and used-up errors take whether a new TAN may be
 * requested and answer with a TanErrorResult. The already-requested error watches a cooldown flow
 * that may hold null.
 */
package com.ibm.health.ehealthid.ui.tanstepup

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.annotations.Retryable
import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.core.RunningIdent
import com.ibm.health.ehealthid.core.TanType
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificator
import com.ibm.health.ehealthid.ui.tanstepup.keyboard.KmpKeyboardType

import kotlin.Unit

import kotlinx.coroutines.flow.StateFlow

interface TanNavigator {

    fun selectTanIdentificatorError(): ResultNav<Retryable>

    fun submitTan(
        tanInput: InputState,
        codeScanned: StateFlow<Boolean>,
        runningIdent: RunningIdent.RunningTan,
        canScanQrCode : Boolean,
        keyboardType: KmpKeyboardType,
    ): ResultNav<SubmitTanResult>

    fun qrCodeScan(): ResultNav<String>

    fun unknownQrCode(identificationId: String): ResultNav<Unit>

    fun startTanConfirmation(identificationId: EHealthIdIdentificator.TAN): ResultNav<Abortable>

    fun tanExpired(requestNewTanPossible: Boolean): ResultNav<TanErrorResult>

    fun tanSubmissionUsedUpError(requestNewTanPossible: Boolean): ResultNav<TanErrorResult>

    fun tanIdentificatorAlreadyRequestedError(
        cooldown: StateFlow<FlexibleDateTime?>,
        tanType: TanType?
    ): ResultNav<com.ibm.health.common.annotations.Abortable>

    fun tanLetterRequestedSuccess(): ResultNav<Unit>
}
