/*
 * Helpers that build ValuePickerData objects whose selection lives in a MutableStateFlow and whose
 * text input mirrors the selected entry's display name. The overloads all end in the entry-based
 * builder: plain-value lists are mapped to entries first, and an initial entry is wrapped in a
 * fresh flow. The picker screen's launcher callback is the path by which a chosen entry returns,
 * updating the selection flow and then the input text.
 */
@file:JvmName("ValuePickerDataKt")

package com.ibm.health.common.ui.selection

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ensody.reactivestate.toMutable
import com.ibm.health.common.ui.navigation.BaseViewModel
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.MockScreenLauncher
import com.ibm.health.common.ui.navigation.ScreenLauncher
import com.ibm.health.common.utils.UiString
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import uistrings.com.ibm.health.common.ui.CommonUiStringId
import uistrings.com.ibm.health.common.ui.hui_common_error_input_required

/**
 * Has no entries, no default and a mock launcher; the input text starts from initialValue's
 * display name, or is empty when there is none.
 */
fun <T: Serializable> MockValuePickerData(initialValue: SelectionEntry<T>? = null) = ValuePickerData(
    entries = listOf(),
    defaultEntry = null,
    selectedEntry = MutableStateFlow(initialValue),
    launcher = MockScreenLauncher(),
)

/**
 * Build a generic UI value picking driven by local state.
 *
 * Builds a selection that is driven by state of given flow.
 */
fun <T: Serializable> BaseViewModel<*>.buildValuePickerData(
    entries: List<SelectionEntry<T>>,
    defaultEntry: SelectionEntry<T>? = null,
    selectedEntry: MutableStateFlow<SelectionEntry<T>?>,
    isOptional: Boolean = false,
    isOptionalErrorUiString: UiString = CommonUiStringId.hui_common_error_input_required,
): ValuePickerData<T> {
    // Starts from the current selection's display name so that a preselected value shows as soon
    // as the picker is built.
    val selectedInput = InputState(
        initialValue = selectedEntry.value?.displayName ?: "",
        isOptional = isOptional,
        isOptionalErrorUiString = isOptionalErrorUiString,
    )

    // The callback runs when the launched screen returns an entry.
    val launcher: ScreenLauncher<SelectionEntry<T>> = screenNavigator.launcher {
        // The flow is set first so the next line reads the new selection; a null selection empties
        // the text.
        selectedEntry.value = it
        selectedInput.input.value = selectedEntry.value?.displayName ?: ""
    }

    return ValuePickerData(
        entries = entries,
        defaultEntry = defaultEntry,
        selectedEntry = selectedEntry,
        selectedInput = selectedInput,
        launcher = launcher,
    )
}

/**
 * Build a generic UI value picking driven by local state.
 *
 * Builds a selection that is driven by local state within UI when selection
 * is proactively passed from to other screen, then reflected in UI state.
 */
fun <T: Serializable> BaseViewModel<*>.buildValuePickerData(
    entries: List<SelectionEntry<T>>,
    initialEntry: SelectionEntry<T>? = null,
    defaultEntry: SelectionEntry<T>? = null,
    isOptional: Boolean = false,
    isOptionalErrorUiString: UiString = CommonUiStringId.hui_common_error_input_required,
    ): ValuePickerData<T> = buildValuePickerData(
        entries = entries,
        defaultEntry = defaultEntry,
        selectedEntry = MutableStateFlow(initialEntry),
        isOptional = isOptional,
        isOptionalErrorUiString = isOptionalErrorUiString
    )

/**
 * Build a generic UI value picking for plain values, mapped to selection entries with [mapper].
 */
fun <T: Serializable> BaseViewModel<*>.buildValuePickerData(
    values: List<T>,
    defaultValue: T? = null,
    selectedValue: MutableStateFlow<T?>,
    isOptional: Boolean = false,
    isOptionalErrorUiString: UiString = CommonUiStringId.hui_common_error_input_required,
    mapper: (T) -> SelectionEntry<T>
    ): ValuePickerData<T> {
    // The derived flow is built once and passed on, so writes to the selection reach
    // selectedValue.
    val selectionFlow = selectedValue.toSelectionEntry(mapper)
    return buildValuePickerData(
        entries = values.toSelectionEntries(mapper),
        defaultEntry = defaultValue.toSelectionEntry(mapper),
        selectedEntry = selectionFlow,
        isOptional = isOptional,
        isOptionalErrorUiString = isOptionalErrorUiString
    )
}

/**
 * Each value read from the receiver is mapped, and null stays null. A write stores the entry's
 * payload back, so setting SelectionEntry("a", "A", 5) sets the receiver to 5, and setting null or
 * an entry with a null payload clears it.
 */
fun <T: Serializable> MutableStateFlow<T?>.toSelectionEntry(mapper: (T) -> SelectionEntry<T>): MutableStateFlow<SelectionEntry<T>?> = derived{
    get(this@toSelectionEntry)?.let{mapper(it)}
}.toMutable { this@toSelectionEntry.value = it?.entry }

fun <T: Serializable> Collection<T>.toSelectionEntries(mapper: (T) -> SelectionEntry<T>): List<SelectionEntry<T>> = map(mapper)
fun <T: Serializable> Collection<T>.toSelectionEntriesIndexed(mapper: (Int, T) -> SelectionEntry<T>) = mapIndexed(mapper)
/**
 * A null receiver gives null without calling mapper, which keeps defaultValue optional.
 */
fun <T: Serializable> T?.toSelectionEntry(mapper: (T) -> SelectionEntry<T>): SelectionEntry<T>? = this?.let(mapper)
