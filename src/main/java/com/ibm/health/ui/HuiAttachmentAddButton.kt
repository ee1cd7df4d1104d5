/*
 * Styles an AppCompatButton in its constructor. It first applies XML title, start icon and text
 * colour, then compound drawable padding, horizontal insets, a semibold font and a keyboard
 * highlight foreground. Setters later change the title and start icon and attach a click action.
 */
package com.ibm.health.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

public class HuiAttachmentAddButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle,
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        setupAttributes(attrs)
        with(context.resources) {
            compoundDrawablePadding = getDimensionPixelSize(com.ibm.ibmhealth_ui_common.R.dimen.ega_grid_one)
            val horizontalInset =
                getDimensionPixelSize(com.ibm.ibmhealth_ui_common.R.dimen.ega_default_content_inset_horizontal)
            // Only left and right are replaced; top and bottom keep the padding that the style or
            // XML gave.
            setPadding(horizontalInset, paddingTop, horizontalInset, paddingBottom)
        }
        typeface = ResourcesCompat.getFont(context, com.ibm.ibmhealth_ui_common.R.font.ega_text_semibold)

        foreground = ContextCompat.getDrawable(context, R.drawable.ega_keyboard_highlight_selector)
    }

    public fun getTitle(): String {
        return text.toString()
    }

    public fun setTitle(value: String) {
        text = value
    }

    public fun setIcon(icon: Drawable?) {
        // Relative placement puts the icon at the start side, which follows layout direction; null
        // removes all drawables.
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
    }

    public fun setIcon(iconRes: Int) {
        // The zeros mean no drawable on the other sides, and an iconRes of 0 removes the icon.
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
    }

    public fun setIconClickAction(action: (View) -> Unit) {
        setOnClickListener { action(it) }
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HuiAttachmentAddButton, 0, 0)

            val titleValue: String? = typedArray.getString(R.styleable.HuiAttachmentAddButton_ega_title)
            // A missing title attribute leaves the current text unchanged.
            titleValue?.let { setTitle(it) }

            val iconValue: Drawable? = typedArray.getDrawable(R.styleable.HuiAttachmentAddButton_ega_icon)
            iconValue?.let { setIcon(it) }

            val defaultColor = ContextCompat.getColor(context, com.ibm.ibmhealth_ui_common.R.color.ega_hui_onBackground100)
            // The colour is set even when the attribute is absent, so whenever attrs is non-null
            // the default colour overrides any text colour from the style.
            val outColor = typedArray.getColor(R.styleable.HuiAttachmentAddButton_ega_text_color, defaultColor)
            setTextColor(outColor)

            typedArray.recycle()
        }
    }
}
