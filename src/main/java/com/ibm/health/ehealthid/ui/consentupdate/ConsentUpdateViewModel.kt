package com.ibm.health.ehealthid.ui.consentupdate

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Duplicate texts collapse into one entry and one checkbox.
 */
class ConsentUpdateViewModel(
    scope: CoroutineScope,
    consentCheckBoxTexts: List<String>
) : BaseReactiveState<ErrorEvents>(scope) {
    // map holds the consent checkbox text as key and as value a boolean stating whether its checkbox was checked.
    val consentGivenStates: MutableStateFlow<Map<String, Boolean>> =
        MutableStateFlow(consentCheckBoxTexts.associateWith { false })

    /**
     * With no checkbox texts this is true, because all() holds on an empty collection.
     */
    val allConsentsGiven: StateFlow<Boolean> = derived {
        get(consentGivenStates).values.all { it }
    }

    fun adjustConsentsGiven(key: String, value: Boolean) {
        // Assigns a new map so the StateFlow emits. An existing key keeps its position, and an
        // unknown key is appended as a new entry.
        consentGivenStates.value = consentGivenStates.value + (key to value)
    }
}
