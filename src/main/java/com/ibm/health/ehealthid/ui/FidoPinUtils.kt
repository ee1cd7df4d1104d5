/*
 * Supplies the FIDO PIN form pieces: a validator that rejects any PIN failing the secure
 * validator's format check, an InputState built on that validator, a derived flag that allows
 * submitting only while some field is filled and no cooldown is running, and a composable that
 * keeps an error message in step with the latest failed attempt. The same failed-attempt flow
 * feeds both the flag and the error message, so they change together.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.ensody.reactivestate.autoRun
import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ibm.health.common.ui.navigation.DefaultInputStateBehavior
import com.ibm.health.common.ui.navigation.InputForm
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.InputStateOverrideErrorResetOption
import com.ibm.health.common.ui.navigation.InputValidator
import com.ibm.health.common.utils.PinSecureValidator
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.eHealthIdDeps
import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_login_health_id_input_error_length

@Composable
fun StateFlow<EHealthIdFailedPinAttempt?>.WithErrorUpdate(
    uiErrorState: MutableStateFlow<UiString?>,
    errorStringId: (retries: Int) -> UiString
) {
    // Because the key is Unit, the effect starts once while this stays in composition; autoRun
    // then re-runs each time the observed attempt flow changes, and a null attempt clears the
    // error.
    LaunchedEffect(Unit) {
        autoRun {
            uiErrorState.value = get(this@WithErrorUpdate)?.let {
                errorStringId(it.remainingRetries)
            }
        }
    }
}

/**
 * A null attempt counts as zero cooldown; for example, a filled field with coolDownTimeInSeconds
 * 30 gives false, and the same field with 0 gives true.
 */
fun InputForm.getIsValidFidoPinState(failedPinAttempt: StateFlow<EHealthIdFailedPinAttempt?>): StateFlow<Boolean> = derived {
    get(isAnyFilled) && (get(failedPinAttempt)?.coolDownTimeInSeconds ?: 0L) == 0L
}

fun getFidoPinInputStateValidator(
    pinSecureValidator: PinSecureValidator = eHealthIdDeps.fidoPinSecureValidator
) = InputValidator { value ->
    if (!pinSecureValidator.isPinFormatCorrect(value)) {
        EHealthIdStringId.s_idp_login_health_id_input_error_length
    } else {
        null
    }
}

fun getFidoPinInputState(pinSecureValidator: PinSecureValidator = eHealthIdDeps.fidoPinSecureValidator): InputState {
    val behavior = DefaultInputStateBehavior(InputStateOverrideErrorResetOption.OnSubmit)
    val validator = getFidoPinInputStateValidator(pinSecureValidator)
    return InputState(validator, behavior = behavior)
}
