/*
 * Shows one headline text as a row that fills its parent's width. The text can come from XML or
 * from code, is marked as an accessibility heading, and also serves as the spoken label for the
 * row's place in a list.
 */
package com.ibm.health.ui.detailview.row

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.ibm.health.ui.R
import com.ibm.health.ui.databinding.EgaCommonDetailviewHeadlineRowBinding
import com.ibm.health.ui.util.readAttributes
import com.ibm.health.ui.util.setAccessibilityHeading
import com.ibm.health.ui.util.setRoleDescriptionForItemInList

class EgaDetailViewHeadlineRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout to this row, so no separate addView call is
     * needed.
     */
    private val binding = EgaCommonDetailviewHeadlineRowBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        attrs?.readAttributes(R.styleable.EgaDetailViewHeadlineRow, context) {
            getString(R.styleable.EgaDetailViewHeadlineRow_ega_title)?.also { setTitle(it) }
        }

        val titleView = binding.egaDetailHeadlineTextField
        titleView.setAccessibilityHeading()
    }

    /**
     * Reads the current headline text, so call it after setTitle or the announced label will be
     * stale.
     */
    fun setupAccessibility(index: Int, total: Int) {
        setRoleDescriptionForItemInList(
            index,
            total,
            binding.egaDetailHeadlineTextField.text.toString()
        )
    }

    fun setTitle(title: String) {
        binding.egaDetailHeadlineTextField.text = title
    }

    /**
     * Resolves the resource and then calls the string overload, so both paths write the same
     * field.
     */
    fun setTitle(@StringRes title: Int) {
        setTitle(context.getString(title))
    }
}
