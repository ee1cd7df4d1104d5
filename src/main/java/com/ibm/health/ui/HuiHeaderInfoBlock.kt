package com.ibm.health.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ibm.health.ui.databinding.EgaCommonComponentHeaderInfoBlockBinding
import com.ibm.health.ui.util.readAttributes

/**
 * Header block showing a text with an optional icon and badge. Setting an empty text hides the
 * whole view.
 */
class HuiHeaderInfoBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = EgaCommonComponentHeaderInfoBlockBinding.inflate(LayoutInflater.from(context), this)


    /**
     * Text that is used by this [HuiHeaderInfoBlock]
     */
    var text: String
        get() = binding.egaHeaderInfoBlockText.text.toString()
        set(value) {
            storedText = value

            binding.egaHeaderInfoBlockText.text = value
            // An empty text hides the whole block, not just the text view.
            visibility = if (value.isNotEmpty()) {
                VISIBLE
            } else {
                GONE
            }
        }

    private var storedText: String = ""

    private val infoIcon: ImageView
        get() = binding.egaHeaderInfoBlockIcon

    init {

        // Set in init, which runs after the super constructor, so this padding replaces any
        // padding given in XML.
        val paddingTop = resources.getDimensionPixelSize(com.ibm.ibmhealth_ui_common.R.dimen.ega_hui_info_block_padding_top)
        val paddingBottom = resources.getDimensionPixelSize(com.ibm.ibmhealth_ui_common.R.dimen.ega_hui_info_block_padding_bottom)

        setPadding(
            resources.getDimensionPixelSize(com.ibm.ibmhealth_ui_common.R.dimen.ega_hui_info_block_padding_start),
            paddingTop,
            resources.getDimensionPixelSize(com.ibm.ibmhealth_ui_common.R.dimen.ega_hui_info_block_padding_end),
            paddingBottom
        )

        // Always replaces a background given in XML for the same reason.
        background = ContextCompat.getDrawable(context, R.drawable.ega_common_header_info_block_bg)

        // Without ega_text the text setter never runs, so the block keeps its default visibility
        // even though its text is empty.
        attrs?.readAttributes(R.styleable.HuiHeaderInfoBlock, context) {
            getString(R.styleable.HuiHeaderInfoBlock_ega_text)?.let { string -> text = string }
            // Called without a description, so the icon's content description is cleared.
            getDrawable(R.styleable.HuiHeaderInfoBlock_ega_icon)?.let { drawable -> setIcon(drawable) }
        }
    }

    /**
     * Sets the spanned text of this [HuiHeaderInfoBlock]. If it is empty, the view is hidden.
     * @param spanned the spanned text to show
     */
    fun setSpanned(spanned: Spanned) {
        binding.egaHeaderInfoBlockText.text = spanned
        visibility = if (spanned.isNotEmpty()) { VISIBLE } else { GONE }
    }

    //region badge

    /**
     * Set the text for the badge of the [HuiHeaderInfoBlock].
     * If the given text is null or empty, the badge is hidden.
     */
    fun setBadge(text: String?) {
        binding.egaHeaderInfoBlockBadge.text = text
        // Hidden for both null and empty text. The text is still assigned, so a hidden badge may
        // hold an empty value.
        binding.egaHeaderInfoBlockBadge.visibility = if (text.isNullOrEmpty()) {
            GONE
        } else {
            VISIBLE
        }
    }

    //endregion

    //region information icon list

    /**
     * Set the icon and a content description to the icon in the [HuiHeaderInfoBlock].
     * @param icon Drawable to set in the [HuiHeaderInfoBlock]
     * @param contentDescription String resource of the description for the [icon] used for accessibility, 0 for none
     * @see setIcon(Int, Int)
     */
    fun setIcon(icon: Drawable?, @StringRes contentDescription: Int = 0) {
        infoIcon.setImageDrawable(icon)
        // 0 clears any earlier description instead of keeping it.
        infoIcon.contentDescription =
            if (contentDescription != 0) infoIcon.context?.getString(contentDescription) else null
    }

    /**
     * Set the icon and a content description to the icon in the [HuiHeaderInfoBlock].
     * @param id Resource id of the drawable to set in the [HuiHeaderInfoBlock]
     * @param contentDescription String resource of the description for the icon used for accessibility, 0 for none
     * @see setIcon(Drawable, Int)
     */
    fun setIcon(@androidx.annotation.DrawableRes id: Int, @StringRes contentDescription: Int = 0) {
        infoIcon.setImageResource(id)
        infoIcon.contentDescription =
            if (contentDescription != 0) infoIcon.context?.getString(contentDescription) else null
    }

    /**
     * Sets the on click action for the icon in the [HuiHeaderInfoBlock].
     * The icon needs to be set in advance.
     * @param action Callback function that is used in the [HuiHeaderInfoBlock]
     */
    fun setIconClickAction(action: (View) -> Unit) {
        // The listener is attached even if no icon has been set.
        infoIcon.setOnClickListener(action)
    }

    //endregion
}
