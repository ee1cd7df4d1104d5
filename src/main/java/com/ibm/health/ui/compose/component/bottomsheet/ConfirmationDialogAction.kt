/*
 * Declares an enum with exactly two constants, Back and Close, and nothing else.
 */
package com.ibm.health.ui.compose.component.bottomsheet

public enum class ConfirmationDialogAction {
    Back, Close
}
