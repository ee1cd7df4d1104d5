package com.ibm.health.ehealthid.ui.requestkvnr.listselection

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.selection.SelectionEntry
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * State of the list selection sheet: the search term filters the entries by their display name,
 * and a tapped entry becomes the selection that the sheet returns.
 */
internal class ListSelectionViewModel<T : Serializable>(
    scope: CoroutineScope,
    private val items: List<SelectionEntry<T>>,
    initialEntry: SelectionEntry<T>?,
) : BaseReactiveState<ErrorEvents>(scope) {

    val searchTerm = InputState()

    val filteredItems: StateFlow<List<SelectionEntry<T>>> = derived {
        val term = get(searchTerm.input).trim()
        items.filter { it.displayName.contains(term, ignoreCase = true) }
    }

    private val selection = MutableStateFlow(initialEntry)

    val selectedItem: StateFlow<SelectionEntry<T>?> = selection

    fun onItemClick(entry: SelectionEntry<T>) {
        selection.value = entry
    }
}
