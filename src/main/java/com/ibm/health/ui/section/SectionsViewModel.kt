/*
 * Holds the sections list for the UI, computed from a repository within the given coroutine scope
 * and exposed as a StateFlow.
 */
package com.ibm.health.ui.section

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.derived
import com.ibm.health.ui.compose.component.section.Section
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class SectionsViewModel(
    scope: CoroutineScope,
    private val sectionProvider: SectionsRepository
): BaseReactiveState<ErrorEvents>(scope) {
    /**
     * Starts as an empty list until the derived block has run getSections.
     */
    val sections: StateFlow<List<Section>> = derived(listOf()) { sectionProvider.getSections() }
}
