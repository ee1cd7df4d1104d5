/*
 * Reports an input mode read from a Compose State, while forwarding mode requests to a wrapped
 * InputModeManager.
 */
package com.ibm.health.ui.compose.utils

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.InputModeManager

internal class HuiInputModeManager(
    private val base: InputModeManager,
    state: State<InputMode>,
) : InputModeManager {
    override val inputMode: InputMode by state

    override fun requestInputMode(inputMode: InputMode): Boolean =
        this.base.requestInputMode(inputMode)
}
