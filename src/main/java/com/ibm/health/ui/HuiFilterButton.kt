/*
 * A FrameLayout that inflates a filter button layout with a label and a numeric badge. It exposes
 * text, text color and badge count as properties that write through to those two TextViews and
 * read their values back from them. Layout attributes are applied once in init, after inflation,
 * through the same property setters, so the badge visibility rule also covers values given in XML.
 */
package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import com.ibm.health.common.android.utils.localizedFormat
import com.ibm.health.ui.databinding.EgaHuiFilterButtonBinding
import com.ibm.health.ui.util.toVisibility

class HuiFilterButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val binding: EgaHuiFilterButtonBinding

    @get:VisibleForTesting
    internal val textView: TextView
        get() = binding.egaHuiFilterButtonText

    @get:VisibleForTesting
    internal val badgeView: TextView
        get() = binding.egaHuiFilterButtonBadge

    var text: String = ""
        get() = textView.text.toString()
        set(value) {
            field = value
            textView.text = value
        }

    var textColor: Int = ContextCompat.getColor(context, com.ibm.ibmhealth_ui_common.R.color.ega_hui_brandAccent70)
        get() = textView.currentTextColor
        set(value) {
            field = value
            textView.setTextColor(value)
        }

    /**
     * The badge is shown only for counts above zero and hidden for zero or negative counts. For
     * example, setting 3 shows the badge with 3 formatted for the current locale, and setting 0
     * hides it.
     */
    var badgeNumber: Int = 0
        get() = badgeView.text.toString().toInt()
        set(value) {
            field = value
            badgeView.visibility = (value > 0).toVisibility()
            badgeView.text = value.localizedFormat()
        }

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = EgaHuiFilterButtonBinding.inflate(layoutInflater, this)
        // This must run after binding is assigned, because the property setters it calls write to
        // the bound TextViews.
        setupAttributes(attrs)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        // Attributes are read only when the view comes from XML; a view built in code keeps
        // whatever the inflated layout shows.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.HuiFilterButton, 0, 0)
            typedArray.getString(R.styleable.HuiFilterButton_ega_text)
                ?.let { text = it }

            badgeNumber = typedArray.getInt(R.styleable.HuiFilterButton_ega_badge_number, 0)
            textColor = typedArray.getColor(R.styleable.HuiFilterButton_ega_text_color,
                    ContextCompat.getColor(context, com.ibm.ibmhealth_ui_common.R.color.ega_hui_brandAccent70))

            typedArray.recycle()
        }
    }
}
