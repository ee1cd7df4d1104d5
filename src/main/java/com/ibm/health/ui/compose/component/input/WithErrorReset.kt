package com.ibm.health.ui.compose.component.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import com.ensody.reactivestate.Resolver
import com.ensody.reactivestate.derived
import com.ensody.reactivestate.runWithResolver
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.UiString
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Shows the error that [error] derives from outside state as this input's override error, and calls
 * [reset] when the input clears that error again (e.g. when the user changes the input), so the
 * outside state that raised it is cleared too.
 */
@Composable
fun InputState.WithErrorReset(reset: Resolver.() -> Unit, error: Resolver.() -> UiString?) {
    val currentReset by rememberUpdatedState(reset)
    val currentError by rememberUpdatedState(error)
    LaunchedEffect(this) {
        launch {
            derived { currentError() }.collect { overrideInputError.value = it }
        }
        overrideInputError.drop(1).collect {
            if (it == null) runWithResolver { currentReset() }
        }
    }
}
