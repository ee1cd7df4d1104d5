package com.ibm.health.ui.separator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ibm.health.ui.R

/**
 * A horizontal line dividing two groups of content, drawn with the common line divider.
 */
class EgaDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {
    init {
        val line = ContextCompat.getDrawable(context, R.drawable.ega_common_line_divider)
        background = line
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            line?.intrinsicHeight?.takeIf { it > 0 } ?: 1
        )
    }
}
