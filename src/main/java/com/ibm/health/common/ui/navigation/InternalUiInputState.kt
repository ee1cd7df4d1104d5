package com.ibm.health.common.ui.navigation

/**
 * State managed from the UI.
 */
public interface InternalUiInputState {
    /**
     * Focus the UI element representing the currently focused [InputState].
     */
    public fun requestFocus()
}
