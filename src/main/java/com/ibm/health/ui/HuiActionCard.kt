/*
 * A card component built on an inflated layout, with setters for its title, subtitle, icon, badge
 * count, icon size and card visibility. init applies XML attributes through the same setters that
 * are used at runtime. It then gives the clickable container a button role description for
 * accessibility. Click listeners are routed to that inner container rather than the outer layout,
 * and setIconSize moves the guideline that reserves space for the icon.
 */
package com.ibm.health.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.ibm.health.common.android.utils.localizedFormat
import com.ibm.health.ui.databinding.EgaCommonComponentActionCardBinding
import com.ibm.health.ui.util.readAttributes
import com.ibm.health.ui.util.setRoleDescription
import com.ibm.health.ui.util.toVisibility

class HuiActionCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = EgaCommonComponentActionCardBinding.inflate(
        LayoutInflater.from(context), this
    )
    internal val cardView
        get() = binding.egaActionCard
    internal val titleTextView
        get() = binding.egaActionCardTitle
    internal val subtitleTextView
        get() = binding.egaActionCardSubtitle
    internal val iconImageView
        get() = binding.egaActionCardIcon
    internal val badgeCountTextView
        get() = binding.egaActionCardMessageCountText
    private val guideline
        get() = binding.egaActionCardGuideline

    val container: ViewGroup
        get() = binding.egaActionCardContainer

    init {
        // Runs only when attributes are given; a missing title or icon keeps the layout's value,
        // but the subtitle is always applied, so an absent one hides its view.
        attrs?.readAttributes(R.styleable.EgaActionCard, context) {
            getString(R.styleable.EgaActionCard_ega_title)?.let {
                setTitle(it)
            }
            setSubtitle(getString(R.styleable.EgaActionCard_ega_subtitle))
            getDrawable(R.styleable.EgaActionCard_ega_icon)?.let {
                setIcon(it)
            }
            // Truncation stays on by default; only an explicit false removes the line limit.
            if (!getBoolean(R.styleable.EgaActionCard_ega_subtitle_truncate, true)) {
                subtitleTextView.maxLines = Int.MAX_VALUE
            }
        }

        container.setRoleDescription(
            com.ibm.ibmhealth_ui_common.R.string.hui_button_element_a11y
        )
    }

    /**
     * Listeners attach to container, which carries the button role description, not to the outer
     * LinearLayout.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        container.setOnClickListener(l)
    }

    fun setTitle(title: String) {
        titleTextView.text = title
    }

    fun setSubtitle(subtitle: String?) {
        subtitleTextView.apply {
            // Null or blank hides the subtitle; null keeps the previous text, while a blank string
            // is written but stays hidden.
            visibility = (!subtitle.isNullOrBlank()).toVisibility()
            subtitle?.let { text = it }
        }
    }

    fun setIcon(drawable: Drawable?) {
        iconImageView.setImageDrawable(drawable)
    }

    fun setBadgeCount(count: Int) {
        // Any negative count hides the badge; zero is still shown.
        badgeCountTextView.visibility = (count >= 0).toVisibility()
        badgeCountTextView.text = count.localizedFormat()
    }

    fun setIconSize(width: Int, height: Int = width) {
        // The guideline end is the icon width plus the ega_grid_three dimension on each side; e.g.
        // width 48 px with a 24 px grid puts it 96 px from the end.
        guideline.setGuidelineEnd(
            width + 2 * resources.getDimension(com.ibm.ibmhealth_ui_common.R.dimen.ega_grid_three).toInt()
        )
        iconImageView.apply {
            layoutParams.apply {
                this.width = width
                this.height = height
            }.also {
                // Assigning layoutParams back asks for a new layout with the changed size.
                layoutParams = it
            }
        }
    }

    fun setClickAction(action: (View) -> Unit) {
        // Goes through the overridden setOnClickListener, so the action receives the container
        // view.
        setOnClickListener { action(it) }
    }

    fun setCardVisible(visible: Boolean) {
        cardView.isVisible = visible
    }
}
