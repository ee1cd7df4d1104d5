/*
 * Builds a detail-view row with a title and three subtitles inflated from a binding, with
 * full-width layout params and horizontal grid padding. Each setter shows its view with the given
 * text, or collapses it with GONE when the value is null or blank. setupAccessibility builds the
 * list-item description from the four current texts, so call it after the setters.
 */
package com.ibm.health.ui.detailview.row

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.ibm.health.ui.databinding.EgaCommonBaseTextWithThreeSubtitlesBinding
import com.ibm.health.ui.util.setRoleDescriptionForItemInList
import com.ibm.ibmhealth_ui_common.R

class EgaDetailViewWithThreeSubtitles : ConstraintLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        binding = EgaCommonBaseTextWithThreeSubtitlesBinding.inflate(LayoutInflater.from(context), this)

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Start and end get ega_grid_three. Top and bottom are set to zero, which overrides any
        // vertical padding from XML.
        val padding = context.resources.getDimensionPixelSize(R.dimen.ega_grid_three)
        setPaddingRelative(padding, 0, padding, 0)
        layoutParams = params
    }

    private val binding: EgaCommonBaseTextWithThreeSubtitlesBinding

    /**
     * Reads all four texts, including those of hidden views, since a GONE view keeps its previous
     * text. The result is a snapshot, so later setter calls do not change it until this runs
     * again.
     */
    fun setupAccessibility(index: Int, total: Int) {
        with(binding) {
            setRoleDescriptionForItemInList(
                this@EgaDetailViewWithThreeSubtitles,
                index, total,
                "${egaDetailTitle.text}, ${egaDetailSubtitle1.text}, ${egaDetailSubtitle2.text}, ${egaDetailSubtitle3.text}"
            )
        }
    }

    /**
     * All four setters share one rule: a null or blank value gives GONE without clearing the text,
     * and a non-blank value makes the view visible before setting its text.
     */
    fun setTitle(title: String?) {
        if (!title.isNullOrBlank()) {
            binding.egaDetailTitle.visibility = View.VISIBLE
            binding.egaDetailTitle.text = title
        } else {
            binding.egaDetailTitle.visibility = View.GONE
        }
    }

    fun setSubtitle1(subtitle1: String?) {
        if (!subtitle1.isNullOrBlank()) {
            binding.egaDetailSubtitle1.visibility = View.VISIBLE
            binding.egaDetailSubtitle1.text = subtitle1
        } else {
            binding.egaDetailSubtitle1.visibility = View.GONE
        }
    }

    fun setSubtitle2(subtitle2: String?) {
        if (!subtitle2.isNullOrBlank()) {
            binding.egaDetailSubtitle2.visibility = View.VISIBLE
            binding.egaDetailSubtitle2.text = subtitle2
        } else {
            binding.egaDetailSubtitle2.visibility = View.GONE
        }
    }

    fun setSubtitle3(subtitle3: String?) {
        if (!subtitle3.isNullOrBlank()) {
            binding.egaDetailSubtitle3.visibility = View.VISIBLE
            binding.egaDetailSubtitle3.text = subtitle3
        } else {
            binding.egaDetailSubtitle3.visibility = View.GONE
        }
    }
}
