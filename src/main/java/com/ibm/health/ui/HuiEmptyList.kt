/*
 * Shows an empty-state panel made of a title, a subtitle and an icon, which can be set from XML
 * attributes when the view is built or later from code. The init block sends each attribute
 * through the same public setters that code calls, so a blank title or subtitle is hidden either
 * way. Margins go onto the inner container as dimension resource ids, with a fallback resource
 * used for the bottom margin when the XML sets none.
 */
package com.ibm.health.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.ibm.health.ui.databinding.EgaHuiEmptyListBinding
import com.ibm.health.ui.util.getSpanned
import com.ibm.health.ui.util.readAttributes
import com.ibm.health.ui.util.setAccessibilityHeading
import com.ibm.health.ui.util.setMargins

class HuiEmptyList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {


    /**
     * Inflated with attachToRoot true, so the layout's root becomes a child of this LinearLayout.
     */
    private val binding = EgaHuiEmptyListBinding.inflate(LayoutInflater.from(context), this, true)
    internal val titleTextView get() = binding.emptyListTitle
    internal val subtitleTextView get() = binding.emptyListSubtitle
    internal val iconImageView get() = binding.emptyListIcon

    init {
        attrs?.let { attributeSet ->
            attributeSet.readAttributes(R.styleable.HuiEmptyList, context) {
                // A missing attribute turns into "", which the setter treats as blank, so the
                // title is hidden instead of keeping the layout's own text.
                setTitleOrHide(getString(R.styleable.HuiEmptyList_ega_title).orEmpty())
                setSubtitleOrHide(getString(R.styleable.HuiEmptyList_ega_subtitle).orEmpty())
                // The icon is only replaced when the attribute is present; otherwise the layout's
                // own drawable stays.
                getDrawable(R.styleable.HuiEmptyList_ega_icon)?.let { setIcon(it) }
                // A bottom margin is always applied; if the attribute is absent, getResourceId
                // returns the common dimen given as its default.
                binding.emptyListContainer.setMargins(
                    bottom = getResourceId(
                        R.styleable.HuiEmptyList_ega_margin_bottom,
                        com.ibm.ibmhealth_ui_common.R.dimen.ega_empty_list_state_subtitle_margin_button
                    )
                )
            }
        }
    }

    fun setTitleOrHide(title: String) {
        titleTextView.text = title.getSpanned()
        // isNotBlank also rejects whitespace, so "  " hides the title and takes it out of screen
        // reader focus.
        titleTextView.isVisible = title.isNotBlank()
        titleTextView.isScreenReaderFocusable = title.isNotBlank()
        titleTextView.setAccessibilityHeading()
    }

    fun setSubtitleOrHide(subtitle: String) {
        subtitleTextView.text = subtitle.getSpanned()
        subtitleTextView.isVisible = subtitle.isNotBlank()
        subtitleTextView.isScreenReaderFocusable = subtitle.isNotBlank()
    }

    fun setIcon(drawable: Drawable?) {
        iconImageView.setImageDrawable(drawable)
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        iconImageView.setImageResource(iconRes)
    }

    fun setMargins(
        @DimenRes startMarginRes: Int? = null,
        @DimenRes topMarginRes: Int? = null,
        @DimenRes endMarginRes: Int? = null,
        @DimenRes bottomMarginRes: Int? = null,
    ) {
        binding.emptyListContainer.setMargins(startMarginRes, topMarginRes, endMarginRes, bottomMarginRes)
    }

}
