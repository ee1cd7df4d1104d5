/*
 * Tracks which consent scopes the user accepts, seeding each scope from its essential flag and
 * updating one entry at a time.
 */
package com.ibm.health.ehealthid.ui.consentscopes

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class ConsentAskScopesViewModel(
    scope: CoroutineScope,
    scopes: List<EHealthIdConsentScope>,
) :
    BaseReactiveState<ErrorEvents>(scope) {

    val consentGivenStates =
        MutableStateFlow(scopes.associateWith { it.essential })

    fun adjustConsentsGiven(scope: EHealthIdConsentScope, value: Boolean) {
        // Assigning a new map, rather than changing the old one in place, lets the state flow
        // emit; an unknown scope is added.
        consentGivenStates.value += scope to value
    }
}
