package com.ibm.health.ui.listeners

/**
 * Told by the option pickers which row is selected now (null once the selection is cleared).
 */
interface HuiFsOptionPickerSelectionListener {
    fun onSelectionChanged(position: Int?)
}
