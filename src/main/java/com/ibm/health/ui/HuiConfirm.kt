/*
 * Shows a confirmation panel built from an inflated layout with an icon, text, title, subtitle,
 * popup title, popup subtitle and a bullet list container. Values come either from XML attributes,
 * read once in init, or from the setters later; init reuses setText and setIcon for the text and
 * icon. The popup title hides itself whenever its text is empty, both from attributes and from
 * setPopupTitle.
 */
package com.ibm.health.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.ibm.health.ui.databinding.EgaCommonComponentConfirmBinding
import com.ibm.health.ui.util.getSpanned
import com.ibm.health.ui.util.readAttributes
import com.ibm.health.ui.util.setupHuiBulletDescriptions

/**
 * Used to show the information after an action is completed.
 */
class HuiConfirm @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init because init writes into these views, and property initializers and
     * init blocks run in source order.
     */
    private val binding = EgaCommonComponentConfirmBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Only attributes present in XML are applied; with no attrs nothing is read and the layout
        // keeps its own defaults.
        attrs?.readAttributes(R.styleable.HuiConfirm, context) {
            // The raw string is converted with getSpanned before display instead of being set as
            // plain text.
            getString(R.styleable.HuiConfirm_ega_text)?.run { setText(getSpanned()) }
            getDrawable(R.styleable.HuiConfirm_ega_icon)?.run { setIcon(this) }
            // -9999 marks an unset icon height
            getDimensionPixelSize(
                R.styleable.HuiConfirm_ega_icon_height,
                -9999
            ).takeIf {
                it != -9999
            }?.run { binding.egaConfirmIcon.updateLayoutParams { height = this@run } }
            getString(R.styleable.HuiConfirm_ega_icon_content_description)?.run {
                binding.egaConfirmIcon.contentDescription = this
            }

            getString(R.styleable.HuiConfirm_ega_title)?.run { binding.egaConfirmTitle.text = this }
            getString(R.styleable.HuiConfirm_ega_subtitle)?.run { binding.egaConfirmSubtitle.text = this }
            // Inside apply, isNotEmpty refers to the attribute string, so an empty popup title
            // attribute leaves the view gone.
            getString(R.styleable.HuiConfirm_ega_popup_title)?.run { binding.egaConfirmPopupTitle.apply { isVisible = isNotEmpty() }.text = this }
            getString(R.styleable.HuiConfirm_ega_popup_subtitle)?.run { binding.egaConfirmPopupSubtitle.text = this }
        }
    }

    /**
     * Exposed as internal so other code in the module can reach the text and icon views directly.
     */
    internal val textView: TextView
        get() = binding.egaConfirmText
    internal val iconImageView: ImageView
        get() = binding.egaConfirmIcon

    /*
    * Public api
    * ***********************************************************************************************************************************************/

    fun setText(text: CharSequence) {
        textView.text = text
    }

    fun setIcon(drawable: Drawable?) {
        iconImageView.setImageDrawable(drawable)
    }

    fun setTitle(text: CharSequence) {
        binding.egaConfirmTitle.text = text
    }

    fun setSubtitle(text: CharSequence) {
        binding.egaConfirmSubtitle.text = text
    }
        
    fun setPopupTitle(text: CharSequence) {
        // Gone for empty text and visible for any non-empty text, matching how init treats the
        // popup title attribute.
        binding.egaConfirmPopupTitle.apply { isVisible = text.isNotEmpty() }
        binding.egaConfirmPopupTitle.text = text
    }

    fun setPopupSubtitle(text: CharSequence) {
        binding.egaConfirmPopupSubtitle.text = text
    }

    /**
     * Adds one non-clickable bullet element per string, in array order, each with its top padding
     * replaced by the confirm bullet margin while left, right and bottom padding are kept; an
     * empty array adds no bullets.
     */
    fun setBullets(details: Array<String>) {
        binding.egaConfirmBulletListContainer.setupHuiBulletDescriptions(isClickable = false)
        details.forEach {
            binding.egaConfirmBulletListContainer.addView(HuiListElementBullet(context).apply {
                setSpanned(it)
                styleText()
                setPadding(
                    paddingLeft,
                    context.resources.getDimension(
                        com.ibm.ibmhealth_ui_common.R.dimen.ega_hui_confirm_bulletlist_text_margin_top
                    ).toInt(),
                    paddingRight,
                    paddingBottom
                )
            })
        }
        binding.egaConfirmBulletListContainer.setupHuiBulletDescriptions(isClickable = false)
    }
}
