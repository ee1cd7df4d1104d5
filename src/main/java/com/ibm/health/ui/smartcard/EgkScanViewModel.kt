package com.ibm.health.ui.smartcard

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import kotlinx.coroutines.CoroutineScope

/**
 * The state lives in the given scope; resultSet starts false for each new instance.
 */
internal class EgkScanViewModel(scope: CoroutineScope) : BaseReactiveState<ErrorEvents>(scope) {
    /** Whether a result has already been set for this screen. */
    var resultSet: Boolean = false
}
