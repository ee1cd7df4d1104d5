/*
 * Header view with a title, a subtitle, top-right text and a close icon, all reached through a
 * view binding. XML attributes set the initial texts, the subtitle line limit and the subtitle
 * colour. Texts routed through setText hide their view when blank, but the heading setter writes
 * the title directly and never hides it. setCloseAction attaches a listener and makes the close
 * icon visible, and init marks the title as an accessibility heading.
 */
package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ibm.health.ui.databinding.EgaCommonComponentFsHeaderBinding
import com.ibm.health.ui.util.requestAccessibilityFocus
import com.ibm.health.ui.util.setAccessibilityHeading

/**
 * form element content headline
 */
class HuiFsHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Initialised before init runs, so the view getters below already work while the XML
     * attributes are applied.
     */
    private val binding = EgaCommonComponentFsHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the last value given to subtitleLinesLimit, starting at the default of 3.
     */
    private var storedSubtitleLinesLimit = DEFAULT_SUBTITLE_LINES_LIMIT

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.HuiFsHeader,
            0, 0
        ).apply {
            // Each string attribute is applied only when present; a missing one leaves the
            // inflated view as it was.
            getString(R.styleable.HuiFsHeader_ega_title)?.run { setText(titleTextView, this) }
            getString(R.styleable.HuiFsHeader_ega_subtitle)?.run { setText(subtitleTextView, this) }
            getString(R.styleable.HuiFsHeader_ega_top_right_text)?.run { setText(topRightTextView, this) }
            // Always assigned through the setter, falling back to 3 lines when the attribute is
            // absent.
            subtitleLinesLimit = getInt(R.styleable.HuiFsHeader_ega_subtitle_lines_limit, DEFAULT_SUBTITLE_LINES_LIMIT)
            // Without the attribute, the subtitle uses the library colour ega_hui_onBackground70.
            subtitleTextView.setTextColor(
                getColor(
                    R.styleable.HuiFsHeader_ega_subtitle_color,
                    ContextCompat.getColor(context, com.ibm.ibmhealth_ui_common.R.color.ega_hui_onBackground70)
                )
            )
            // The TypedArray must be recycled once reading is done and must not be read
            // afterwards.
            recycle()
        }

        titleTextView.setAccessibilityHeading()
    }

    var heading: String
        get() = titleTextView.text.toString()
        set(value) {
            // Unlike subtitle and topRightText, a blank value does not hide the title.
            titleTextView.text = value
        }

    var subtitle: String
        get() = subtitleTextView.text.toString()
        set(value) {
            setText(subtitleTextView, value)
        }

    var subtitleLinesLimit: Int
        get() {
            // Reads the TextView's current maxLines back rather than the stored field.
            return subtitleTextView.maxLines
        }
        set(value) {
            storedSubtitleLinesLimit = value
            subtitleTextView.maxLines = value
        }

    var topRightText: String
        get() = topRightTextView.text.toString()
        set(value) {
            setText(topRightTextView, value)
        }

    internal val titleTextView: TextView
        get() = binding.egaFsHeaderTitle

    internal val subtitleTextView: TextView
        get() = binding.egaFsHeaderSubtitle

    private val topRightTextView: TextView
        get() = binding.egaFsHeaderTopRightText

    private val headerCloseImage: ImageView
        get() = binding.egaFsHeaderClose

    /**
     * Request accessibility focus for the title element
     */
    fun requestAccessibilityFocusForTitle() {
        titleTextView.requestAccessibilityFocus()
    }

    /**
     * Set heading content
     * @param resource string resource
     */
    fun setHeading(@StringRes resource: Int) {
        heading = context.getString(resource)
    }

    /**
     * Set heading click listener
     * @param onClickListener lambda returning the touched view
     */
    fun setHeadingClickListener(onClickListener: (view: TextView) -> Unit) {
        // The lambda always receives the title TextView.
        titleTextView.setOnClickListener { onClickListener(titleTextView) }
    }

    /**
     * Set header close action
     * @param listener OnClickListener
     */
    fun setCloseAction(listener: OnClickListener) {
        headerCloseImage.setOnClickListener(listener)
        // Registering a close action is what shows the icon.
        headerCloseImage.visibility = View.VISIBLE
    }

    /**
     * Sets the text and hides the view when the text is blank
     */
    private fun setText(textView: TextView, value: String?) {
        textView.text = value
        // For example, "  " is still set as the text, but the view becomes GONE and takes no
        // space.
        textView.visibility = if (!value.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    companion object {
        private const val DEFAULT_SUBTITLE_LINES_LIMIT = 3
    }
}
