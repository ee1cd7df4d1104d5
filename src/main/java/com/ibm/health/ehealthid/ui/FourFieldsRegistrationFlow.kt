/*
 * Runs a registration screen flow where the user types or scans first name, last name, birth date
 * and insurance number, submits them to an identity provider, and returns the next action built by
 * the caller's mapper. start creates four InputState objects, seeds them with any values and
 * errors from the incoming FourFieldsRegistration, and shows the input screen inside
 * closeAuthUseCase's restart wrapper. Manual entry and QR scan both end in send. send adds retries
 * for unreachable-network errors through a connection error screen. sendDataWithErrorHandling
 * clears field errors, submits under a loading screen, and writes server-side rejections back onto
 * the same InputState objects before returning to the input screen through the captured inputNav.
 */
package com.ibm.health.ehealthid.ui

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.format
import com.ibm.health.common.datetime.toFlexibleDateTime
import com.ibm.health.common.http.util.isNotReachable
import com.ibm.health.common.ui.datetime.dateInputValidator
import com.ibm.health.common.ui.datetime.parseLocalDate
import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.ExitScreenFlowException
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.EHealthIdKvnrInvalidException
import com.ibm.health.ehealthid.core.FourFieldsFieldError
import com.ibm.health.ehealthid.core.FourFieldsLoginErrors
import com.ibm.health.ehealthid.core.FourFieldsRegistration
import com.ibm.health.ehealthid.core.RestartFlowException
import com.ibm.health.ehealthid.core.auth.EHealthIdAuthRepository
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import io.ktor.http.Url
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_birth_date_invalid
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_insurance_number_input_invalid_format

/**
 * Holds only its collaborators; all per-flow state lives in the InputState objects created by
 * start and passed down to the helpers.
 */
@Suppress("LongParameterList")
class FourFieldsRegistrationFlow(
    private val authRepo: EHealthIdAuthRepository,
    private val loadingNavigator: LoadingNavigator,
    internal val navigator: FourFieldsRegistrationNavigator,
    private val closeAuthUseCase: CloseAuthUseCase
) {
    /**
     * The returned T is whatever the show block on the input screen yields through send, as passed
     * out by runWithRestartAction.
     */
    @Suppress("ComplexMethod")
    suspend fun <T : Action> start(
        idpUrl: Url,
        action: FourFieldsRegistration,
        nextActionMapper: NextActionMapper<out T>
    ): T {
        // The birth date validation bound is derived from the required minimum age.
        val minAge = action.minAge

        val firstNameInput = InputState(action.fourFieldsData?.firstName ?: "")
        val lastNameInput = InputState(action.fourFieldsData?.lastName ?: "")
        // The clock is read on every validation, so the bound moves with the current day. With
        // minAge 18, the latest accepted birth date is today minus 18 years, and anything later
        // fails dateInputValidator.
        val dateOfBirthInput = InputState(
            initialValue = action.fourFieldsData?.dateOfBirth?.format() ?: "",
            validator = { text ->
                val now = ZonedDateTime.now().toLocalDate()
                dateInputValidator(
                    parseLocalDate(text),
                    maxDate = now.minus(minAge, DateTimeUnit.YEAR)
                )
            }
        )

        // The pattern string is compiled on every validation, and matches requires the whole input
        // to fit it, not just a substring.
        val insuranceNumberInput =
            InputState(action.fourFieldsData?.insuranceNumber ?: "", validator = {
                if (action.insuranceNumberPattern.toRegex().matches(it)) null else invalidInsuranceNumberErrorId
            })

        // The initial values above ignore action.errors. This call also copies those errors into
        // the override slots, so a returned FourFieldsRegistration shows its field errors on first
        // display.
        fillValues(
            action, firstNameInput, lastNameInput, dateOfBirthInput, insuranceNumberInput
        )

        // Choosing restart throws RestartFlowException, which leaves start through this call
        // rather than returning a value.
        return closeAuthUseCase.runWithRestartAction(true, true, { throw RestartFlowException() }) {
            navigator.fourFieldsRegistrationData(
                false, firstNameInput, lastNameInput, dateOfBirthInput, insuranceNumberInput
            ).show { result -> val inputNav: BackNav = this
                when (result) {
                    FourFieldsRegistrationResult.ScanQrCode -> {
                        try {
                            // Scanned values are written into the inputs before the confirmation
                            // screen appears. If the user backs out, the form already shows the
                            // scanned data.
                            navigator.qrCodeScan().show { data ->
                                firstNameInput.input.value = data.firstName
                                lastNameInput.input.value = data.lastName
                                dateOfBirthInput.input.value = data.dateOfBirth.format()
                                insuranceNumberInput.input.value = data.insuranceNumber

                                navigator.autoFilledData(
                                    data.firstName,
                                    data.lastName,
                                    data.dateOfBirth.toFlexibleDateTime(),
                                    data.insuranceNumber
                                ).show {
                                    // The submission sends the scanned data object itself, not the
                                    // text currently in the input fields.
                                    send(
                                        idpUrl,
                                        nextActionMapper,
                                        firstNameInput,
                                        lastNameInput,
                                        dateOfBirthInput,
                                        insuranceNumberInput,
                                        data,
                                        inputNav
                                    )
                                }
                            }
                        } catch (e: UnknownQrCodeException) {
                            navigator.unknownQrCode().show()
                            throw BackNavigationException() // returns to fourFieldsRegistrationData UI
                        }
                    }

                    is FourFieldsRegistrationResult.UserData -> {
                        // The manual path passes the screen's result straight on, with the same
                        // retry and error mapping as the QR path.
                        send(
                            idpUrl,
                            nextActionMapper,
                            firstNameInput,
                            lastNameInput,
                            dateOfBirthInput,
                            insuranceNumberInput,
                            result,
                            inputNav
                        )
                    }
                }
            }
        }
    }

    /**
     * Makes a first attempt. Fatal errors and reachable-but-failed errors are rethrown unchanged,
     * and only not-reachable errors open the connection error screen, whose block retries the
     * submission.
     */
    internal suspend fun <T : Action> send(
        idpUrl: Url,
        nextActionMapper: NextActionMapper<out T>,
        firstName: InputState,
        lastName: InputState,
        dateOfBirth: InputState,
        insuranceNumber: InputState,
        data: FourFieldsRegistrationResult.UserData,
        inputNav: BackNav
    ) = try {
        sendDataWithErrorHandling(
            idpUrl, firstName, lastName, dateOfBirth, insuranceNumber, data, nextActionMapper, inputNav
        )
    } catch (e: Throwable) {
        if (e.isFatal()) throw e
        if (!e.isNotReachable) throw e

        // Declared outside the screen block so the count accumulates across every retry started
        // from the connection error screen.
        var retryCount = 0
        navigator.connectionError().show {
            try {
                retryCount++
                sendDataWithErrorHandling(
                    idpUrl,
                    firstName,
                    lastName,
                    dateOfBirth,
                    insuranceNumber,
                    data,
                    nextActionMapper,
                    inputNav
                )
            } catch (retryError: Throwable) {
                if (retryError.isFatal()) throw retryError
                // Trace: the first and second retries fail unreachable, and
                // BackNavigationException keeps the user on the connection error screen. The third
                // unreachable failure shows sendingNotPossible and exits the screen flow. That
                // makes at most four attempts in total, counting the initial one.
                if (retryCount < 3 && retryError.isNotReachable) {
                    throw BackNavigationException()
                } else if (retryCount >= 3 && retryError.isNotReachable) {
                    navigator.sendingNotPossible().show()
                    throw ExitScreenFlowException()
                } else throw retryError
            }
        }
    }

    /**
     * The whole try/catch is one expression, so the trailing also sees either the mapped action or
     * the value of inputNav() from the catch branch.
     */
    internal suspend fun <T : Action> sendDataWithErrorHandling(
        idpUrl: Url,
        firstName: InputState,
        lastName: InputState,
        dateOfBirth: InputState,
        insuranceNumber: InputState,
        fourFieldResult: FourFieldsRegistrationResult.UserData,
        nextActionMapper: NextActionMapper<out T>,
        inputNav: BackNav
    ) = try {
        // Overrides are cleared before every attempt, so messages from an earlier rejection do not
        // survive a new submission.
        resetErrors(firstName, lastName, dateOfBirth, insuranceNumber)
        sendData(
            idpUrl, fourFieldResult, nextActionMapper
        )
    } catch (e: EHealthIdKvnrInvalidException) {
        // An invalid insurance number is shown on that field alone, using the same message as the
        // local format validator.
        fillErrors(
            FourFieldsLoginErrors(insuranceNumber = FourFieldsFieldError.Invalid),
            firstName,
            lastName,
            dateOfBirth,
            insuranceNumber
        )
        inputNav()
    }.also {
        // A FourFieldsRegistration result means the server wants the form again. Its values and
        // errors are copied into the inputs and the user is sent back to the input screen.
        if (it is FourFieldsRegistration) {
            fillValues(it, firstName, lastName, dateOfBirth, insuranceNumber)
            inputNav()
        }
    }

    private fun fillValues(
        registration: FourFieldsRegistration,
        firstName: InputState,
        lastName: InputState,
        dateOfBirth: InputState,
        insuranceNumber: InputState
    ) {
        fillInputs(registration, firstName, lastName, dateOfBirth, insuranceNumber)
        fillErrors(
            registration,
            firstName,
            lastName,
            dateOfBirth,
            insuranceNumber
        )
    }

    private fun fillInputs(
        registration: FourFieldsRegistration,
        firstName: InputState,
        lastName: InputState,
        dateOfBirth: InputState,
        insuranceNumber: InputState
    ) {
        // A null fourFieldsData leaves every input untouched. Blank names and insurance numbers do
        // not overwrite current text, but the birth date is always replaced when data is present.
        registration.fourFieldsData?.let { fourFieldsData ->
            if (fourFieldsData.firstName.isNotBlank()) firstName.input.value = fourFieldsData.firstName
            if (fourFieldsData.lastName.isNotBlank()) lastName.input.value = fourFieldsData.lastName
            dateOfBirth.input.value = fourFieldsData.dateOfBirth.format()
            if (fourFieldsData.insuranceNumber.isNotBlank()) {
                insuranceNumber.input.value = fourFieldsData.insuranceNumber
            }
        }
    }

    private fun fillErrors(
        registration: FourFieldsRegistration,
        firstName: InputState,
        lastName: InputState,
        dateOfBirth: InputState,
        insuranceNumber: InputState
    ) {
        fillErrors(registration.errors, firstName, lastName, dateOfBirth, insuranceNumber)
    }

    /**
     * Only the presence of an error matters: any non-null dateOfBirth or insuranceNumber error
     * sets that field's single fixed message, and a null errors object changes nothing.
     */
    private fun fillErrors(
        errors: FourFieldsLoginErrors?,
        firstName: InputState,
        lastName: InputState,
        dateOfBirth: InputState,
        insuranceNumber: InputState
    ) {
        errors?.dateOfBirth?.let {
            dateOfBirth.overrideInputError.value = EHealthIdStringId.s_idp_four_field_data_birth_date_invalid
        }
        errors?.insuranceNumber?.let { insuranceNumber.overrideInputError.value = invalidInsuranceNumberErrorId }
    }

    private fun resetErrors(
        firstName: InputState,
        lastName: InputState,
        dateOfBirth: InputState,
        insuranceNumber: InputState
    ) {
        // Only the override slots are cleared. Each InputState's own validator is not touched
        // here.
        firstName.overrideInputError.value = null
        lastName.overrideInputError.value = null
        dateOfBirth.overrideInputError.value = null
        insuranceNumber.overrideInputError.value = null
    }

    private suspend fun <T : Action> sendData(
        idpUrl: Url, fourFieldResult: FourFieldsRegistrationResult.UserData, nextActionMapper: NextActionMapper<out T>
    ): T {
        // The loading screen stays up for the duration of the repository call, and the mapped
        // action from that call is returned.
        return loadingNavigator.loading().showWhile {
            authRepo.submitFourFieldsRegistrationData(
                idpUrl,
                fourFieldResult.firstName,
                fourFieldResult.lastName,
                fourFieldResult.dateOfBirth,
                fourFieldResult.insuranceNumber,
                nextActionMapper
            )
        }
    }

    private companion object {
        /**
         * Shared by the insurance number validator and by the server error mapping, so both paths
         * show the same text.
         */
        private val invalidInsuranceNumberErrorId =
            EHealthIdStringId.s_idp_four_field_data_insurance_number_input_invalid_format
    }
}
