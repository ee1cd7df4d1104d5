/*
 * Shows a selectable card with an optional title, optional body text and an info button, and
 * toggles its selected state on each click. Clicks flip isSelected, and the overridden setSelected
 * forwards only real changes to onSelectedCallback. Layout attributes feed the title, text and
 * icon through the same setters used from code. setEnabled fades the card and hides the info
 * button while it is disabled.
 */
package com.ibm.health.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.ibm.health.ui.databinding.EgaHuiSelectableInfoCardBinding
import com.ibm.health.ui.util.enforceMinPadding
import com.ibm.health.ui.util.getSpanned
import com.ibm.health.ui.util.readAttributes
import com.ibm.health.ui.util.setRoleDescription
import com.ibm.health.ui.util.toSpanned

class HuiSelectableInfoCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val ENABLED_ALPHA = 1f
        private const val DISABLED_ALPHA = 0.3f
    }

    private val binding = EgaHuiSelectableInfoCardBinding.inflate(LayoutInflater.from(context), this)

    internal val infoCardTitle: TextView
        get() = binding.infoCardTitle
    internal val infoButton: ImageView
        get() = binding.infoButton
    internal val infoCardText: TextView
        get() = binding.infoCardText

    var onSelectedCallback: ((isSelected: Boolean) -> Unit)? = null
    var onInfoButtonClick: (() -> Unit)? = null
        set(value) {
            field = value
            // A new listener is set on every assignment and invokes the captured value, so
            // assigning null leaves a listener that does nothing.
            infoButton.setOnClickListener { value?.invoke() }
        }

    init {
        // toggle selection when clicked
        setOnClickListener {
            isSelected = !isSelected
        }

        // read layout attrs
        attrs?.readAttributes(R.styleable.HuiSelectableInfoCard, context) {
            // Titles are wrapped in bold unless they already hold a bracketed tag, then converted
            // with getSpanned; for example "Flu" becomes "[b]Flu[/b]", while "[i]Flu[/i]" is kept
            // unchanged.
            getString(R.styleable.HuiSelectableInfoCard_ega_title)?.let { title ->
                this@HuiSelectableInfoCard.title = addDefaultTag(title).getSpanned()
            }

            getString(R.styleable.HuiSelectableInfoCard_ega_text)?.let { text ->
                this@HuiSelectableInfoCard.text = text.getSpanned()
            }

            getDrawable(R.styleable.HuiSelectableInfoCard_ega_icon)?.let { icon ->
                setIcon(icon)
            }
        }

        // force keyboard focus area to surround the entire element
        enforceMinPadding(com.ibm.ibmhealth_ui_common.R.dimen.ega_grid_half)
        // The enforced padding enlarges the area that the keyboard highlight foreground covers, so
        // it surrounds the whole card; clipToPadding false lets children draw into that padding.
        clipToPadding = false
        foreground = ContextCompat.getDrawable(context, R.drawable.ega_keyboard_highlight_selector)
        setRoleDescription(com.ibm.ibmhealth_ui_common.R.string.hui_button_element_a11y)
    }

    var title: Spanned?
        get() = infoCardTitle.text.toString().toSpanned()
        set(value) {
            // A blank or null value hides the title view instead of leaving an empty row.
            infoCardTitle.text = value
            infoCardTitle.visibility = if (!value.isNullOrBlank()) View.VISIBLE else View.GONE
        }

    var text: Spanned?
        get() = infoCardText.text.toString().toSpanned()
        set(value) {
            infoCardText.text = value
            infoCardText.visibility = if (!value.isNullOrBlank()) View.VISIBLE else View.GONE
        }

    fun setIcon(icon: Drawable?) {
        infoButton.setImageDrawable(icon)
    }

    fun setIcon(@DrawableRes resId: Int) {
        infoButton.setImageResource(resId)
    }

    fun setInfoContentDescription(value: String) {
        infoButton.contentDescription = value
    }

    override fun setEnabled(value: Boolean) {
        super.setEnabled(value)
        infoButton.visibility = if (value) View.VISIBLE else View.GONE
        alpha = when {
            value -> ENABLED_ALPHA
            else -> DISABLED_ALPHA
        }
    }

    override fun setSelected(selected: Boolean) {
        // This guard stops the callback when the state does not change; a click always flips the
        // state, so each click reports exactly once.
        if (selected != isSelected) {
            super.setSelected(selected)
            onSelectedCallback?.invoke(selected)
        }
    }

    // add bold as default tag if not already present
    private fun addDefaultTag(value: String): String =
        if (value.contains("\\[(.*?)]".toRegex())) {
            // Any bracketed segment counts as a tag, even an empty "[]", so such a title gets no
            // bold wrapper.
            value
        } else {
            "[b]$value[/b]"
        }
}
