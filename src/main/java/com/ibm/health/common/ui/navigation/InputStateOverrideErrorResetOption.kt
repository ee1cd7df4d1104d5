/*
 * Two options that name when an override input error is reset.
 */
package com.ibm.health.common.ui.navigation

public enum class InputStateOverrideErrorResetOption {
    OnChange,
    OnSubmit,
}
