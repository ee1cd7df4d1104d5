package com.ibm.health.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ibm.health.ui.databinding.EgaWarningBinding
import com.ibm.health.ui.util.readAttributes
import com.ibm.health.ui.util.setOrHideIfEmpty
import com.ibm.health.ui.util.setRoleDescription
import com.ibm.health.ui.util.setupHuiBulletDescriptions

/**
 * Warning box with an icon, a title, a subtitle and a list of bullet details.
 */
class HuiWarningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = EgaWarningBinding.inflate(LayoutInflater.from(context), this)

    init {
        val res = context.resources
        val paddingTop = res.getDimensionPixelSize(R.dimen.ega_warning_text_padding_top)
        val paddingBottom = res.getDimensionPixelSize(R.dimen.ega_warning_text_padding_bottom)
        // Relative padding, so start and end swap in right-to-left layouts.
        setPaddingRelative(
            res.getDimensionPixelSize(R.dimen.ega_warning_text_padding_start),
            paddingTop,
            res.getDimensionPixelSize(R.dimen.ega_warning_text_padding_end),
            paddingBottom
        )
        setBackground(ContextCompat.getDrawable(context, R.drawable.ega_warning_text_bg))
        setupAttributes(attrs)
    }

    internal fun getEgaWarningTitle(): TextView {
        return binding.egaWarningTitle
    }

    internal fun getEgaWarningDetails(): LinearLayout {
        return binding.egaWarningDetails
    }

    internal fun getEgaWarningSubtitle(): TextView {
        return binding.egaWarningSubtitle
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            attrs.readAttributes(R.styleable.HuiWarningView, context) {
                getString(R.styleable.HuiWarningView_ega_warning_view_title)?.let { title ->
                    setTitle(title)
                }
                getString(R.styleable.HuiWarningView_ega_warning_view_subtitle)
                    ?.let { subtitle ->
                        setSubtitle(subtitle)
                    }
                // Int.MIN_VALUE marks the attribute as absent, so setDaysLeft runs only when days
                // were given. It runs after setTitle, so its message replaces any title attribute.
                getInt(R.styleable.HuiWarningView_ega_warning_view_days_left, Int.MIN_VALUE)
                    .takeIf { days -> days != Int.MIN_VALUE }?.let { days -> setDaysLeft(days) }
                getDrawable(R.styleable.HuiWarningView_ega_warning_view_icon)?.let { icon ->
                    setIcon(icon)
                }
                // toString() drops any styling spans from the resource strings.
                getTextArray(R.styleable.HuiWarningView_ega_warning_view_details)
                    ?.let { details ->
                        setDetails(details.map(CharSequence::toString).toTypedArray())
                    }
            }
        }
    }

    /**
     * <pre>
     *
     * Set warning title
     *
     * If title's string is empty, the view is hidden. otherwise, it will be shown
     *
     * </pre>
     * @param titleText title that will be set
     */
    fun setTitle(titleText: String) {
        binding.egaWarningTitle.setOrHideIfEmpty(titleText)
        // The whole view is announced by its title. This is set even when the title is empty and
        // its text view is hidden.
        contentDescription = titleText
        setRoleDescription(this, com.ibm.ibmhealth_ui_common.R.string.hui_warning_text_element_a11y)
    }

    /**
     * <pre>
     *
     * Set warning subtitle
     *
     * If subtitle's string is empty, the view is hidden. otherwise, it will be shown
     *
     * </pre>
     * @param subtitleText subtitle that will be set
     */
    fun setSubtitle(subtitleText: String) {
        binding.egaWarningSubtitle.setOrHideIfEmpty(subtitleText)
    }

    /**
     * Appends bullets without removing earlier ones, so repeated calls add to the list. An empty
     * array leaves the visibility unchanged.
     */
    fun setDetails(details: Array<String>) {
        if (details.isNotEmpty()) {
            binding.egaWarningDetails.visibility = View.VISIBLE
        }

        details.forEach { text ->
            binding.egaWarningDetails.addView(
                HuiListElementBullet(context).apply {
                    this.setText(text)
                    styleText()
                    // This adds spacing between each text field.
                    setPadding(
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        context.resources.getDimension(R.dimen.ega_warning_details_padding_bottom)
                            .toInt()
                    )
                }
            )
        }

        // This is to set the content descriptions for these view properly
        binding.egaWarningDetails.setupHuiBulletDescriptions(false)
    }

    /**
     * Negative values are ignored. Otherwise daysLeft picks the plural form and also fills the
     * number into the message, and the result becomes the title.
     */
    fun setDaysLeft(daysLeft: Int) {
        if (daysLeft >= 0) {
            val subtitle = context.resources.getQuantityString(
                com.ibm.health.ui.R.plurals.ega_warning_message,
                daysLeft,
                daysLeft
            )
            setTitle(subtitle)
        }
    }

    fun setIcon(icon: Drawable?) {
        binding.egaWarningIcon.setImageDrawable(icon)
    }
}
