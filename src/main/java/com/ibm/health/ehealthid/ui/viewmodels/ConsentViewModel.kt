package com.ibm.health.ehealthid.ui.viewmodels

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Viewmodel for user consents.
 *
 * @param[consentCheckBoxTexts] The texts of single checkboxes.
 * @property[consentGivenStates] A map of consenttext to user choice. Mutable during life of the view model.
 * @property[consentsGiven] `true` when all user consents of type checkbox had been fullfilled. False otherwise
 */
internal class ConsentViewModel(
    scope: CoroutineScope,

    consentCheckBoxTexts: List<String>,
) : BaseReactiveState<ErrorEvents>(scope) {

    /**
     * Every checkbox text starts unchecked. With an empty list the map is empty, and all() on it
     * is true, so consentsGiven starts true.
     */
    val consentGivenStates = MutableStateFlow<Map<String, Boolean>>(consentCheckBoxTexts.associateWith { false })
    val consentsGiven: StateFlow<Boolean> =
        derived {
            (get(consentGivenStates).values.all { it })
        }

    fun adjustConsentsGiven(key: String, value: Boolean) {
        // A key missing from the initial texts is added as a new entry and then counts toward
        // consentsGiven.
        consentGivenStates.value = consentGivenStates.value + (key to value)
    }
}
