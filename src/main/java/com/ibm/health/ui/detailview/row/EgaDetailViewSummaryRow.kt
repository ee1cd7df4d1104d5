/*
 * A non-interactive text row on a dark brand background that shows a title and a value in the
 * subtitle field, with equal grid padding on all sides. Its accessibility label is built from the
 * texts present when setupAccessibility is called.
 */
package com.ibm.health.ui.detailview.row

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ibm.health.ui.databinding.EgaCommonBaseTextRowBinding
import com.ibm.health.ui.util.setRoleDescriptionForItemInList
import com.ibm.ibmhealth_ui_common.R

class EgaDetailViewSummaryRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), EgaTextRow {

    private val binding = EgaCommonBaseTextRowBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val spacing = context.resources.getDimensionPixelSize(R.dimen.ega_grid_three)
        setPaddingRelative(spacing, spacing, spacing, spacing)

        layoutParams = params

        // The background color is set once here, and no setter changes it later.
        setBackgroundColor(ContextCompat.getColor(context, R.color.ega_hui_onBrandAccentDark))
    }

    fun setupAccessibility(index: Int, total: Int) {
        val titleText = binding.egaDetailTitle.text
        val infoText = binding.egaDetailTitleInformation.text
        val subtitleText = binding.egaDetailSubtitle.text
        // Joins title, title information and subtitle in that order with commas, for example
        // "Total, , 12" when the information field is empty.
        setRoleDescriptionForItemInList(index, total, "$titleText, $infoText, $subtitleText")
    }

    override fun setTitle(title: String) {
        binding.egaDetailTitle.text = title
    }

    override fun setTitle(@StringRes title: Int) {
        binding.egaDetailTitle.text = context.getString(title)
    }

    /**
     * Unlike the navigation row, this does not change the subtitle's visibility.
     */
    override fun setValue(value: String) {
        binding.egaDetailSubtitle.text = value
    }

    override fun setValue(@StringRes value: Int) {
        binding.egaDetailSubtitle.text = context.getString(value)
    }

    // Title information cannot be set on this row.
    override fun setTitleInfo(time: String?): Nothing = throw UnsupportedOperationException()
}
