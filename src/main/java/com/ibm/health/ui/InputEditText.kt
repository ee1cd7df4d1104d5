package com.ibm.health.ui

import android.content.Context
import android.graphics.Rect
import com.google.android.material.textfield.TextInputEditText

/**
 * The edit text that [HuiTextInputLayout] creates for itself. A focus change shows the layout's
 * helper text when the field gains focus and refreshes the end icon, which depends on focus.
 */
internal class InputEditText(
    private val inputLayout: HuiTextInputLayout<*>,
    context: Context,
) : TextInputEditText(context) {

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused && !inputLayout.isErrorEnabled) {
            inputLayout.showHelper()
        }
        inputLayout.updateEndIcon()
    }
}
