package com.ibm.health.common.ui.selection

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.ScreenLauncher
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The default selectedInput copies the selected entry's display name once, at construction. Later
 * changes to selectedEntry do not update it here.
 */
class ValuePickerData<T: Serializable>(
    val entries: List<SelectionEntry<T>>,
    val defaultEntry: SelectionEntry<T>?,
    val selectedEntry: MutableStateFlow<SelectionEntry<T>?>,
    val selectedInput: InputState = InputState(selectedEntry.value?.displayName ?: ""),
    val launcher: ScreenLauncher<SelectionEntry<T>>,
) {
    /** Simplifaied accessor to a selected entry.
     *
     * Returns the selection as is if present. Throws error
     * otherwise.
     *
     * @throws IllegalArgumentException
     * @return Selected entry of a type T
     * */
    fun requireNotNullSelection(): T = requireNotNull(selectedEntry.value?.entry)
}
