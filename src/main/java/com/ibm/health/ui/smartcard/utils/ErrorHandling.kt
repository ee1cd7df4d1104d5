/*
 * Connects SmartCardState error fields to an InputState for CAN, PIN and PUK entry. Each function
 * remembers two lambdas and passes them to WithErrorReset. One lambda clears the error field. The
 * other reads that same field through the Resolver and returns a UiString or null.
 */
package com.ibm.health.ui.smartcard.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.ensody.reactivestate.Resolver
import com.ensody.reactivestate.get
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.input.WithErrorReset

@Composable
fun CanErrorHandling(
    input: InputState,
    state: SmartCardState,
    errorId: UiString
) {
    // Keyed only on state, so this lambda is kept across recompositions until a different
    // SmartCardState arrives; the Resolver argument is ignored.
    val handler = remember(state) {
        { _: Resolver -> state.canWrong.value = false }
    }

    // When canWrong is true this returns errorId, and when it is false it returns null, meaning no
    // message.
    val errorMsg = remember(state, errorId) {
        { resolver: Resolver ->
            if (resolver.get(state.canWrong)) errorId else null
        }
    }
    input.WithErrorReset(handler, errorMsg)
}

@Composable
fun PinErrorHandling(
    input: InputState,
    state: SmartCardState,
    block: (SmartCardState.PinError) -> UiString
) {
    val handler = remember(state) {
        { _: Resolver -> state.pinErrorState.value = null }
    }

    // block is also a key, so passing a new lambda on each recomposition rebuilds this one too.
    val errorMsg = remember(state, block) {
        { resolver: Resolver ->
            val error: SmartCardState.PinError? = resolver.get(state.pinErrorState)
            if (error != null) {
                block(error)
            } else {
                null
            }
        }
    }
    input.WithErrorReset(handler, errorMsg)
}

@Composable
fun PukErrorHandling(
    input: InputState,
    state: SmartCardState,
    block: (SmartCardState.PukError) -> UiString
) {
    val handler = remember(state) {
        { _: Resolver -> state.pukErrorState.value = null }
    }

    val errorMsg = remember(state, block) {
        { resolver: Resolver ->
            val error: SmartCardState.PukError? = resolver.get(state.pukErrorState)
            if (error != null) {
                block(error)
            } else {
                null
            }
        }
    }
    input.WithErrorReset(handler, errorMsg)
}
