package com.ibm.health.ui

import com.google.android.material.textfield.TextInputLayout

/**
 * Accessibility delegate that [HuiTextInputLayout] sets on its edit text: Material's delegate,
 * which reads the hint, the text and the error of the layout together.
 */
internal class InputLayoutAccessibilityDelegate(
    layout: TextInputLayout,
) : TextInputLayout.AccessibilityDelegate(layout)
