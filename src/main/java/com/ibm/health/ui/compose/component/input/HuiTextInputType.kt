/*
 * Declares the two text input style variants, outline and filled.
 */
package com.ibm.health.ui.compose.component.input

enum class HuiTextInputType {
    OUTLINE,
    FILLED
}
