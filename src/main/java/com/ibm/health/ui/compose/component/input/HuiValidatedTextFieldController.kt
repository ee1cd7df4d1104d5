/*
 * Lets callers ask a validated field to validate by emitting timestamps.
 */
package com.ibm.health.ui.compose.component.input

import com.ensody.reactivestate.MutableFlow
import kotlinx.coroutines.channels.BufferOverflow

class HuiValidatedTextFieldController {

    internal val validateFlow: MutableFlow<Long> = MutableFlow(Int.MAX_VALUE, BufferOverflow.DROP_OLDEST)

    fun validate() {
        // Timestamps keep successive requests distinct.
        validateFlow.tryEmit(System.currentTimeMillis())
    }
}
