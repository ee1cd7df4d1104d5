package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ibm.health.ui.util.setHeadingAccessibility

/**
 * [HuiHeadline] is a text view that marks itself as an accessibility heading,
 * also whenever its text changes.
 */
class HuiHeadline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Marks the view as a heading even if setText is never called after construction.
        setHeadingAccessibility()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // Reapplied after every text change so the heading flag stays in place.
        setHeadingAccessibility()
    }

}
