/*
 * Holds the login screen's single PIN input, built by getFidoPinInputState, and exposes whether
 * that input is valid given the latest failed PIN attempt.
 */
package com.ibm.health.ehealthid.ui.fidologin

import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.common.ui.viewmodels.SingleInputViewModel
import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt
import com.ibm.health.ehealthid.ui.getFidoPinInputState
import com.ibm.health.ehealthid.ui.getIsValidFidoPinState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The viewmodel for the [LoginScreen].
 */
class LoginScreenViewModel(
    scope: CoroutineScope,
    failedPinAttempt: StateFlow<EHealthIdFailedPinAttempt?>,
) : SingleInputViewModel<ErrorEvents>(scope, getFidoPinInputState()) {
    /**
     * Computed by the form's getIsValidFidoPinState from the failed-attempt flow passed in at
     * construction.
     */
    override val isValid: StateFlow<Boolean> =
        form.getIsValidFidoPinState(failedPinAttempt)
}
