/*
 * Lists the two visual styles an input field can take.
 */
package com.ibm.health.ui.compose.theme

enum class HuiInputFieldType {
    OUTLINE,
    FILLED
}
