/*
 * A two-column text row. The title sits in the title field, and setValue writes into the title
 * information field, which setupAccessibility reads back to form a "title, value" label. It uses a
 * smaller vertical padding than the other row types, and setBold switches both columns together.
 */
package com.ibm.health.ui.detailview.row

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ibm.health.ui.databinding.EgaCommonDetailviewTableRowBinding
import com.ibm.health.ui.util.setRoleDescriptionForItemInList
import com.ibm.ibmhealth_ui_common.R

class EgaDetailViewTableRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), EgaTextRow {

    private val binding = EgaCommonDetailviewTableRowBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val paddingHorizontal = context.resources.getDimensionPixelSize(R.dimen.ega_grid_three)
        // Vertical padding uses the half grid step while horizontal padding uses the three-step
        // grid, so stacked rows sit closer together than rows padded equally on all sides.
        val paddingVertical = context.resources.getDimensionPixelSize(R.dimen.ega_grid_half)
        setPaddingRelative(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)

        layoutParams = params
    }

    fun setupAccessibility(index: Int, total: Int) {
        val titleText = binding.egaDetailTitle.text
        val valueText = binding.egaDetailTitleInformation.text
        // For title Total and value 12, the label text is "Total, 12".
        setRoleDescriptionForItemInList(index, total, "$titleText, $valueText")
    }

    override fun setTitle(title: String) {
        binding.egaDetailTitle.text = title
    }

    override fun setTitle(@StringRes title: Int) {
        binding.egaDetailTitle.text = context.getString(title)
    }

    override fun setValue(value: String) {
        binding.egaDetailTitleInformation.text = value
    }

    override fun setValue(@StringRes value: Int) {
        binding.egaDetailTitleInformation.text = context.getString(value)
    }

    // The value is shown in the title information field; separate title info is not supported.
    override fun setTitleInfo(time: String?): Nothing = throw UnsupportedOperationException()

    /**
     * Sets bold or normal style on both texts together so the two columns always match. A null
     * typeface means the platform default family, so any custom font on these texts is replaced.
     */
    fun setBold(isBold: Boolean) {
        if (isBold) {
            binding.egaDetailTitle.setTypeface(null, Typeface.BOLD)
            binding.egaDetailTitleInformation.setTypeface(null, Typeface.BOLD)
        } else {
            binding.egaDetailTitle.setTypeface(null, Typeface.NORMAL)
            binding.egaDetailTitleInformation.setTypeface(null, Typeface.NORMAL)
        }
    }
}
