package com.ibm.health.ui.compose.component.input

/** Which text field style HuiTextField draws; set through HuiComponentTheme. */
data class HuiInputTheme(
    val type: HuiTextInputType = HuiTextInputType.OUTLINE,
)
