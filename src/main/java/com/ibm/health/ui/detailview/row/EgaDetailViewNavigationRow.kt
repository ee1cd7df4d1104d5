/*
 * A clickable list row with a title, an optional subtitle, an optional arrow and an optional
 * tinted icon. Text setters write into the inflated binding, and setupAccessibility later reads
 * those texts back to build the spoken list-item label, so it must run after the setters. setValue
 * shows the subtitle and setTitleOnly hides it, while setValueOrHide controls the visibility of
 * the whole row.
 */
package com.ibm.health.ui.detailview.row

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.ibm.health.ui.databinding.EgaCommonDetailviewNavigationRowBinding
import com.ibm.health.ui.util.readAttributes
import com.ibm.health.ui.util.setRoleDescriptionForItemInList
import com.ibm.health.ui.util.toVisibility
import com.ibm.ibmhealth_ui_common.R

class EgaDetailViewNavigationRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), EgaTextRow {

    private val binding = EgaCommonDetailviewNavigationRowBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Applies the same grid spacing to all four sides.
        val spacing = context.resources.getDimensionPixelSize(R.dimen.ega_grid_three)
        setPaddingRelative(spacing, spacing, spacing, spacing)

        layoutParams = params

        // An ega_title attribute in XML is applied through setTitle, just like a call from code.
        attrs?.readAttributes(com.ibm.health.ui.R.styleable.EgaNavigationViewRow, context) {
            getString(com.ibm.health.ui.R.styleable.EgaNavigationViewRow_ega_title)?.also { setTitle(it) }
        }

        foreground = ContextCompat.getDrawable(context, com.ibm.health.ui.R.drawable.ega_keyboard_highlight_selector)
    }

    fun setupAccessibility(index: Int, total: Int) {
        val titleText = binding.egaDetailTitle.text
        val subtitleText = binding.egaDetailSubtitle.text
        // With title Vitals and an empty subtitle, the label text is "Vitals, ".
        setRoleDescriptionForItemInList(index, total, "$titleText, $subtitleText")
    }

    override fun setTitle(title: String) {
        binding.egaDetailTitle.text = title
    }

    override fun setTitle(@StringRes title: Int) {
        binding.egaDetailTitle.text = context.getString(title)
    }

    /**
     * Also shows the subtitle again, which undoes an earlier setTitleOnly.
     */
    override fun setValue(value: String) {
        binding.egaDetailSubtitle.text = value
        binding.egaDetailSubtitle.visibility = View.VISIBLE
    }

    override fun setValue(@StringRes value: Int) {
        binding.egaDetailSubtitle.text = context.getString(value)
        binding.egaDetailSubtitle.visibility = View.VISIBLE
    }

    fun setValueOrHide(value: String?) {
        // The visibility of the whole row follows whether the value has non-blank text. A blank
        // but non-null value such as "  " still goes through setValue, while null leaves the old
        // subtitle text in place.
        visibility = (!value.isNullOrBlank()).toVisibility()

        if (value != null) {
            setValue(value)
        }
    }

    fun setTitleOnly(value: String) {
        binding.egaDetailSubtitle.visibility = View.GONE
        setTitle(value)
    }

    // This row has no title information field.
    override fun setTitleInfo(time: String?): Nothing = throw UnsupportedOperationException()

    fun setArrow(show: Boolean) {
        binding.egaDetailArrow.visibility = show.toVisibility()
    }

    fun setClickAction(action: () -> Unit) {
        // Setting a new listener replaces the previous one, so only the last action runs.
        setOnClickListener { action() }
    }

    fun setIcon(@DrawableRes icon: Int) {
        val imageView = binding.epaDetailIcon
        imageView.isVisible = true
        imageView.setImageResource(icon)
        // Tints the icon with the brand accent color after the image is set, so the tint applies
        // to the drawable just loaded.
        DrawableCompat.wrap(imageView.drawable)
            .setTint(ContextCompat.getColor(imageView.context, R.color.ega_hui_brandAccent70))
    }
}
