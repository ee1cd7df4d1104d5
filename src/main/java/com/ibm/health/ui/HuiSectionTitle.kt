package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ibm.health.ui.databinding.EgaCommonComponentSectionTitleBinding
import com.ibm.health.ui.util.setAccessibilityHeading

class HuiSectionTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = EgaCommonComponentSectionTitleBinding.inflate(LayoutInflater.from(context), this)

    internal val sectionTitle: TextView
        get() = binding.egaComponentSectionTitle

    private var title: String? = null

    /**
     * setupAttributes may call setTitle, which needs binding, so binding's initializer must stay
     * above this block.
     */
    init {
        setupAttributes(attrs)
        setupAccessibility()
    }

    /**
     * Sets the title (for programmatic use).
     */
    fun setTitle(title: String?) {
        this.title = title
        sectionTitle.text = title
    }

    /**
     * Returns the title as a String.
     */
    fun getTitle(): String {
        return when {
            // The layout editor preview always gets an empty string rather than the view's text.
            isInEditMode -> ""
            else -> sectionTitle.text.toString()
        }
    }

    /**
     * Sets the title from a string resource (for programmatic use).
     * @param titleResId Resource ID to a string resource.
     */
    fun setTitle(@StringRes titleResId: Int) {
        setTitle(context.getString(titleResId))
    }

    /**
     * Reads custom attributes specified in XML.
     */
    private fun setupAttributes(attrs: AttributeSet?) {
        // Without attrs, as in programmatic construction, no XML title is read and the layout's
        // own text stays.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.HuiSectionTitle,
                0,
                0
            )
            typedArray.getString(R.styleable.HuiSectionTitle_ega_title)?.let { title ->
                setTitle(title)
            }
            typedArray.recycle()
        }
    }

    /**
     * Sets accessibility heading
     */
    private fun setupAccessibility() {
        sectionTitle.setAccessibilityHeading()
    }
}
