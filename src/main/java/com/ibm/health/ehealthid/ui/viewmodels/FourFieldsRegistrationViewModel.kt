/*
 * Gathers four registration inputs into one form and exposes them as user data once valid. The
 * result getter rebuilds the data on every read, parsing the date of birth from its raw text each
 * time.
 */
package com.ibm.health.ehealthid.ui.viewmodels

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.common.interop.ValidResultOwner
import com.ibm.health.common.interop.returnIfIsValid
import com.ibm.health.common.ui.datetime.parseLocalDate
import com.ibm.health.common.ui.navigation.InputForm
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.ehealthid.ui.FourFieldsRegistrationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class FourFieldsRegistrationViewModel(
    scope: CoroutineScope,
    val firstName: InputState,
    val lastName: InputState,
    val dateOfBirth: InputState,
    val insuranceNumber: InputState,
) : BaseReactiveState<ErrorEvents>(scope), ValidResultOwner<FourFieldsRegistrationResult.UserData> {
    val form = InputForm(listOf(firstName, lastName, dateOfBirth, insuranceNumber))

    /**
     * Validity follows the form's isAnyFilled flow directly.
     */
    override val isValid: StateFlow<Boolean> = form.isAnyFilled

    /**
     * If the date text does not parse, checkNotNull throws IllegalStateException with the given
     * message instead of returning user data.
     */
    override val result: FourFieldsRegistrationResult.UserData get() = returnIfIsValid(
        FourFieldsRegistrationResult.UserData(
            firstName.input.value,
            lastName.input.value,
            checkNotNull(parseLocalDate(dateOfBirth.input.value)) {
                "Required date of birth is not valid."
            },
            insuranceNumber.input.value,
        ),
    )
}
