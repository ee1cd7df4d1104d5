/*
 * Runs the TAN step-up of eHealth ID sign-in: it confirms TAN use, asks the auth repository for a
 * TAN behind a loading screen, then collects the code, typed or scanned from a QR code, and
 * submits it. selectAuthMethod leads into selectTan, whose request can return the AskTan that
 * start expects. Inside start, one InputState and one scanned flag are shared between the submit
 * screen and its result handler, so scan results and server errors show up in the form. Exceptions
 * carry most control flow: back navigation, leaving the screen flow, and restarting the ident
 * type.
 */
package com.ibm.health.ehealthid.ui.tanstepup

import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.ExitScreenFlowException
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.AskTan
import com.ibm.health.ehealthid.core.EhidIdentMethodError
import com.ibm.health.ehealthid.core.IshBarcodeRegistrationStep
import com.ibm.health.ehealthid.core.SelectIdentificator
import com.ibm.health.ehealthid.core.TanError
import com.ibm.health.ehealthid.core.TanMethodError
import com.ibm.health.ehealthid.core.TanType
import com.ibm.health.ehealthid.core.UnknownIshBarcodeException
import com.ibm.health.ehealthid.core.parseIshBarcode
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthRepository
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificator
import com.ibm.health.ehealthid.ui.RestartIdentTypeException
import com.ibm.health.ehealthid.ui.withNotReachable
import com.ibm.health.ehealthid.ui.tanstepup.keyboard.KmpKeyboardType
import com.ibm.health.ehealthid.ui.tanstepup.keyboard.containsOnlyNumbers
import io.ktor.http.Url
import kotlinx.coroutines.flow.MutableStateFlow
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_enter_tan_input_format_error
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_enter_tan_input_number_of_trials_error
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_request_loading
import uistrings.com.ibm.health.ehealthid.s_idp_tan_sms_request_loading_message
import uistrings.com.ibm.health.ehealthid.s_idp_tan_start_request_loading_text

/**
 * Holds no state of its own; every call builds its screens through the navigators and its requests
 * through authRepo.
 */
internal class TanStepUpFlow(
    private val authRepo: EHealthIdAuthRepository,
    private val navigator: TanNavigator,
    private val loadingNavigator: LoadingNavigator,
) {
    /**
     * An Abort on the confirmation screen becomes a BackNavigationException, and any other result
     * goes straight on to selectTan.
     */
    suspend fun <T : Action> selectAuthMethod(
        url: Url,
        tanIdentificator: EHealthIdIdentificator.TAN,
        nextActionMapper: NextActionMapper<T>,
    ): T = when (
        navigator.startTanConfirmation(tanIdentificator).show()
    ) {
        is Abort -> throw BackNavigationException()
        else -> selectTan(url, tanIdentificator, nextActionMapper)
    }

    /**
     * Requests a TAN for the identificator and returns the mapped next action, except after a
     * letter request, which ends the flow instead.
     */
    suspend fun <T : Action> selectTan(
        url: Url,
        tanIdentificator: EHealthIdIdentificator.TAN,
        nextActionMapper: NextActionMapper<T>,
    ): T {
        // The when has no else branch, so any new TanType value must get its own loading text
        // here.
        val loadingMessage = when (tanIdentificator.details?.type) {
            null -> EHealthIdStringId.s_idp_tan_start_request_loading_text
            TanType.Letter -> EHealthIdStringId.s_idp_tan_letter_request_loading
            TanType.SMS -> EHealthIdStringId.s_idp_tan_sms_request_loading_message
        }

        val nextAction = loadingNavigator.loading(loadingMessage).showWhile {
            // If the server is not reachable, the TAN selection error screen is shown; the
            // cantStart case does nothing extra.
            withNotReachable(
                block = {
                    authRepo.selectIdentificator(
                        url = url,
                        method = EHealthIdIdentificationMethod.TAN,
                        nextActionMapper = nextActionMapper,
                        reIdent = false,
                    )
                },
                notReachableBlock = {
                    navigator.selectTanIdentificatorError().show()
                },
                cantStartBlock = {},
            )
        }

        // An SMS request, or a null type, returns its AskTan to the caller. A letter request
        // instead shows a success screen, because the code arrives later by post.
        when (tanIdentificator.details?.type) {
            TanType.Letter if nextAction is AskTan -> {
                navigator.tanLetterRequestedSuccess().show()

                // a successfully requested letter TAN ends this screen flow
                throw ExitScreenFlowException()
            }
            else -> return nextAction
        }
    }

    /**
     * Shows the TAN entry screen and returns only when a submission yields an action other than
     * AskTan. Every other outcome throws or re-enters the handler.
     */
    suspend fun <T : Action> start(
        url: Url,
        action: AskTan,
        nextActionMapper: NextActionMapper<T>,
    ): T {
        val tanIdent = action.tanIdent

        // The validator checks only the length. For example, with tanCodeLength 6, "12345" gives
        // the format error and "123456" gives null.
        val tanInput = InputState("") {
            if (it.length == tanIdent.tanCodeLength) {
                // input is valid
                null
            } else {
                // input length does not match the expected TAN length
                EHealthIdStringId.s_idp_tan_letter_enter_tan_input_format_error
            }
        }

        // Starts false and is set to true only after a registration-step QR code has filled in the
        // TAN.
        val scanned = MutableStateFlow(false)

        // Scanning is offered only when the server asks for it, and never for SMS TANs.
        val showTanQrCode = tanIdent.showTanQrCode == true &&
            (tanIdent.type == null || tanIdent.type == TanType.Letter)

        // If the charset has only digits, the user gets a numbers-only keyboard; otherwise letters
        // are allowed too.
        val keyboardType = when (tanIdent.charset.containsOnlyNumbers()) {
            true -> KmpKeyboardType.NUMBERS_ONLY
            false -> KmpKeyboardType.NUMBERS_AND_LETTERS
        }
        return navigator
            .submitTan(
                tanInput = tanInput,
                codeScanned = scanned,
                runningIdent = tanIdent,
                canScanQrCode = showTanQrCode,
                keyboardType = keyboardType,
            )
            .show { result -> val nav: BackNav = this
                // The result handler runs with BackNav as its receiver, and it is bound to nav so
                // that the alternative-identification branch can call it.
                when (result) {
                    is SubmitTanResult.AlternativeIdentification -> nav(true)
                    is SubmitTanResult.RequestNewTan -> throw RestartIdentTypeException()
                    is SubmitTanResult.ScanQrCode -> {
                        try {
                            val code = navigator.qrCodeScan().show()
                            val barcode = code.parseIshBarcode()
                            // Only an IshBarcodeRegistrationStep is accepted. Any other parsed
                            // barcode type falls through to the unknown-code screen below, just
                            // like a parse failure.
                            when (barcode) {
                                is IshBarcodeRegistrationStep -> {
                                    tanInput.input.value = barcode.verificationCode
                                    scanned.value = true
                                    // Thrown outside the catch clauses, so it is not swallowed and
                                    // skips the unknown-code screen.
                                    throw BackNavigationException()
                                }
                            }
                        } catch (_: UnknownIshBarcodeException) {
                            // unrecognized codes are reported below
                        } catch (_: UnknownTanQrCodeException) {}
                        // Reached for unparseable codes and for recognised barcodes of the wrong
                        // type.
                        navigator.unknownQrCode(tanIdent.displayId).show()
                        throw BackNavigationException()
                    }
                    is SubmitTanResult.SubmitTan -> {
                        // Clears the last server error so that only the result of this submission
                        // can set a new one.
                        tanInput.overrideInputError.value = null
                        loadingNavigator.loading().showWhile {
                            authRepo.submitTan(url, nextActionMapper, result.tan)
                        }.also {
                            // Another AskTan means the TAN was rejected. The error is put into the
                            // input state and back navigation is signalled instead of returning an
                            // action.
                            if (it is AskTan) {
                                fillTanError(it, tanInput)
                                throw BackNavigationException()
                            }
                        }
                    }
                }
            }
    }

    /**
     * Maps a TAN error to the identificator to retry with, or to null when the user picks
     * alternative identification.
     */
    suspend fun handleErrors(
        action: SelectIdentificator,
        methodError: TanMethodError,
    ): EHealthIdIdentificator.TAN? {
        // Takes the first TAN option offered. If there is none, the error screens are told so and
        // SubmitNewTan also yields null.
        val tan = action.identificators.filterIsInstance<EHealthIdIdentificator.TAN>()
            .firstOrNull()
        return when (methodError) {
            is EhidIdentMethodError.NoTanCodeAttemptsRemaining ->
                navigator.tanSubmissionUsedUpError(tan != null).show()
            is EhidIdentMethodError.TanCodeExpired -> navigator.tanExpired(tan != null).show()
        }.let {
            when (it) {
                is TanErrorResult.AlternativeIdentification -> null
                is TanErrorResult.SubmitNewTan -> tan
            }
        }
    }

    /**
     * A null error leaves the input untouched. TanIncorrect shows the remaining attempts, for
     * example 2, in the trials error text.
     */
    private fun fillTanError(askTan: AskTan, tanInput: InputState) {
        when (askTan.error) {
            null -> Unit
            TanError.TanIncorrect ->
                tanInput.overrideInputError.value =
                    EHealthIdStringId.s_idp_tan_letter_enter_tan_input_number_of_trials_error(
                        askTan.tanIdent.remainingAttemps,
                    )
        }
    }
}
