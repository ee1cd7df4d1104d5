/*
 * Holds a single consent flag for a full-screen consent view, starting unset.
 */
package com.ibm.health.ehealthid.ui.viewmodels

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal class FullscreenConsentViewModel(
    scope: CoroutineScope,
) : BaseReactiveState<ErrorEvents>(scope) {
    /**
     * Kept mutable so the view can write the user's choice directly.
     */
    val consentGiven: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
