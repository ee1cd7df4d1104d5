/*
 * Holds, in a state flow that starts as false, whether consent has been given, and runs on the
 * passed scope.
 */
package com.ibm.health.ehealthid.ui.eid

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class EIDConsentViewModel(
    scope: CoroutineScope,
) : BaseReactiveState<ErrorEvents>(scope) {

    val consentGiven = MutableStateFlow(false)
}
