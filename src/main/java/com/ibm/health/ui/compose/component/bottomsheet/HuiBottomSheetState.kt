package com.ibm.health.ui.compose.component.bottomsheet

/**
 * Display states of the sheet; declaration order fixes each entry's ordinal.
 */
enum class HuiBottomSheetState {
    EXPANDED, // Fully expanded state
    COLLAPSED, // Minimized state
    POPPED,
}
