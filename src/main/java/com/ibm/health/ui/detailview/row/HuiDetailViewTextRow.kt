/*
 * Builds a row view that inflates a title, icon and text layout into itself and exposes the title
 * and text as string properties and the icon through two setIcon overloads. Every constructor
 * leads to the three-argument one, which applies XML attributes through the same setters used from
 * code. Because of that, the content description stays "title, text" however the row is filled.
 */
package com.ibm.health.ui.detailview.row

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.ibm.health.ui.R
import com.ibm.health.ui.databinding.EgaHuiBaseTextRowBinding
import com.ibm.health.ui.util.readAttributes
import com.ibm.health.ui.util.setOrHideIfEmpty

/**
 * A basic component, a layout with title, icon and subtitle.
 */
class HuiDetailViewTextRow : ConstraintLayout {
    /**
     * Inflated with this view as parent during property initialization, so the views exist before
     * any constructor body runs.
     */
    private val binding = EgaHuiBaseTextRowBinding.inflate(LayoutInflater.from(context), this)

    internal val iconImageView: ImageView
        get() = binding.egaHuiBaseTextRowIcon

    internal val titleTextView: TextView
        get() = binding.egaHuiBaseTextRowTitle

    internal val textTextView: TextView
        get() = binding.egaHuiBaseTextRowText

    /**
     * Read and set XML attributes.
     */
    private fun setupAttributes(attrs: AttributeSet?) {
        // Rows created from code get no attributes, so the subtitle color keeps whatever the
        // layout defines.
        if (attrs == null) return
        attrs.readAttributes(R.styleable.HuiDetailViewTextRow, context) {
            this.getString(R.styleable.HuiDetailViewTextRow_ega_title)?.let {
                // Goes through the property setter so the content description is updated too;
                // title is set before text, so the text setter below already sees it.
                title = it
            }
            this.getString(R.styleable.HuiDetailViewTextRow_ega_text)?.let {
                text = it
            }
            this.getDrawable(R.styleable.HuiDetailViewTextRow_ega_icon)?.let {
                setIcon(it)
            }

            // Applied even when the attribute is missing, falling back to the ega_hui_onBackground
            // color.
            textTextView.setTextColor(
                    this.getColor(
                            R.styleable.HuiDetailViewTextRow_ega_subtitle_color,
                            ContextCompat.getColor(context, com.ibm.ibmhealth_ui_common.R.color.ega_hui_onBackground)
                    )
            )
        }
    }

    /**
     * The title of the row.
     */
    var title: String
        get() = titleTextView.text.toString()
        set(value) {
            titleTextView.text = value
            // The subtitle part defaults to the current text, e.g. title "Weight" with text "72
            // kg" gives "Weight, 72 kg".
            updateContentDescription(title = value)
        }

    /**
     * The text of the row.
     */
    var text: String
        get() = textTextView.text.toString()
        set(value) {
            textTextView.setOrHideIfEmpty(value)
            updateContentDescription(subtitle = value)
        }

    /**
     * Sets the icon-drawable of the row.
     */
    fun setIcon(drawable: Drawable?) {
        iconImageView.setImageDrawable(drawable)
    }

    /**
     * Sets the icon of the row from a resource id.
     */
    fun setIcon(iconRes: Int) {
        iconImageView.setImageResource(iconRes)
    }

    /**
     * Update a View with the current accessibility, title and text.
     */
    private fun updateContentDescription(title: String = this.title, subtitle: String = this.text) {
        // An empty part still leaves the separator, e.g. title "Weight" with no text gives
        // "Weight, ".
        this.contentDescription = "$title, $subtitle"
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        // Runs after binding is initialized, which the attribute setters rely on.
        setupAttributes(attrs)
    }


}
