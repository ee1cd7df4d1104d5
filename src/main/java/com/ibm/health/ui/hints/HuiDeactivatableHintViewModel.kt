/*
 * Keeps a draft of the hint's deactivated flag apart from the stored preference. hintDeactivated
 * starts as a copy of the stored value, and checkbox changes update only this draft.
 * submitCheckBoxState then writes the draft back to the preference flow returned by
 * hintWithIdDeactivated.
 */
package com.ibm.health.ui.hints

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.ui.config.LocalUserPreferences
import com.ibm.health.ui.config.huiDeps

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal class HuiDeactivatableHintViewModel(scope: CoroutineScope, hintId: String, localUserPreferences: LocalUserPreferences = huiDeps.localUserPreferences) : BaseReactiveState<ErrorEvents>(scope) {

    private val _hintDeactivated: MutableStateFlow<Boolean> = localUserPreferences.hintWithIdDeactivated(hintId)

    val hintDeactivated = MutableStateFlow(_hintDeactivated.value)

    fun onCheckBoxChanged(checked: Boolean) {
        hintDeactivated.value = checked
    }

    fun submitCheckBoxState() {
        // Until this runs, closing the sheet leaves the stored preference unchanged.
        _hintDeactivated.value = hintDeactivated.value
    }
}
