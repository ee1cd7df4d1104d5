/*
 * Builds a detail-view summary row by inflating a title, a subtitle and a subtitle value into this
 * ConstraintLayout, with full-width layout params and fixed relative padding. XML attributes may
 * set the title and a background color, and the setters fill the three texts from strings or
 * string resources. setupAccessibility reads the texts as they are when it runs, so call it after
 * the setters. setTitleInfo always throws on this row.
 */
package com.ibm.health.ui.detailview.row

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ibm.health.ui.databinding.EgaCommonDetailviewTableRowSummaryBinding
import com.ibm.health.ui.util.readAttributes
import com.ibm.health.ui.util.setRoleDescriptionForItemInList
import com.ibm.health.ui.R as UiR
import com.ibm.ibmhealth_ui_common.R

class EgaDetailViewTableRowSummary : ConstraintLayout, EgaTextRow {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        binding = EgaCommonDetailviewTableRowSummaryBinding.inflate(LayoutInflater.from(context), this)

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Both sides get ega_grid_three and top and bottom get ega_grid_half. Relative padding
        // makes start and end follow the layout direction.
        val padding = context.resources.getDimensionPixelSize(R.dimen.ega_grid_three)
        val halftOne = context.resources.getDimensionPixelSize(R.dimen.ega_grid_half)
        setPaddingRelative(padding, halftOne, padding, halftOne)
        layoutParams = params
        attrs?.readAttributes(UiR.styleable.EgaTableViewRow, context) {
            getString(UiR.styleable.EgaTableViewRow_ega_title)?.let { title ->
                setTitle(title)
            }
            // getColor returns a color value, so this resolves to View.setBackgroundColor(Int),
            // not the nullable overload below. Without the attribute, the
            // ega_hui_backgroundSecondary resource is resolved as the fallback.
            setBackgroundColor(getColor(UiR.styleable.EgaTableViewRow_ega_color, ContextCompat.getColor(context, R.color.ega_hui_backgroundSecondary)))
        }
    }

    private val binding: EgaCommonDetailviewTableRowSummaryBinding

    fun setupAccessibility(index: Int, total: Int){
        // Joins the three current texts with commas into the list-item description. Texts set
        // later stay out of it until this is called again.
        setRoleDescriptionForItemInList(this, index, total, "${binding.egaDetailTitle.text}, ${binding.egaDetailSubtitle.text}, ${binding.egaDetailSubtitleValue.text}")
    }

    override fun setTitle(title: String) {
        binding.egaDetailTitle.text = title
    }

    override fun setTitle(title: Int) {
        binding.egaDetailTitle.text = context.getString(title)
    }

    override fun setValue(value: String) {
        binding.egaDetailSubtitleValue.text = value
    }

    override fun setValue(value: Int) {
        binding.egaDetailSubtitleValue.text = context.getString(value)
    }

    override fun setTitleInfo(time: String?): Nothing {
        throw UnsupportedOperationException()
    }

    fun setSubtitle(subtitle: String) {
        binding.egaDetailSubtitle.text = subtitle
    }

    fun setSubtitle(subtitle: Int) {
        binding.egaDetailSubtitle.text = context.getString(subtitle)
    }

    /**
     * Takes a color resource id, not a color value. A null id leaves the background as it was. The
     * inner call passes a non-null Int, so it goes to View.setBackgroundColor with the resolved
     * color.
     */
    fun setBackgroundColor(color: Int?) {
        color?.let {
            setBackgroundColor(ContextCompat.getColor(context, color))
        }
    }
}
