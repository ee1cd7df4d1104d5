package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.ibm.health.ui.util.accessibilityConvertToBtn

class HuiSectionNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(
    context,
    attrs,
    defStyleAttr,
    getStyleOrDefault(attrs)
) {

    companion object {
        /**
         * Runs in the superclass constructor's argument list, before the instance exists, so it
         * must live in the companion. A styleAttribute of 0 means the layout set no style.
         */
        private fun getStyleOrDefault(attrs: AttributeSet?): Int {
            // use the style given in the layout, otherwise fall back to the default section navigation style
            return if (attrs?.styleAttribute != null && attrs.styleAttribute != 0) {
                attrs.styleAttribute
            } else {
                R.style.EgaHuiSectionNavigation
            }
        }
    }

    init {
        accessibilityConvertToBtn()
    }
}
