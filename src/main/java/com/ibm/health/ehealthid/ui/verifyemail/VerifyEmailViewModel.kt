/*
 * Holds the state for the email verification step: the address being checked, the number of
 * resends left and the code input. The code input and the scope are passed on to the single-input
 * base view model.
 */
package com.ibm.health.ehealthid.ui.verifyemail

import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.common.interop.ValidResultOwner
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.viewmodels.SingleInputViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class VerifyEmailViewModel(
    scope: CoroutineScope,
    val email: StateFlow<String>,
    val resendsRemaining: StateFlow<Int>,
    val otp: InputState,
) : SingleInputViewModel<ErrorEvents>(scope, otp), ValidResultOwner<String>
