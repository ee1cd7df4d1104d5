/*
 * Renders a titled section of medical case entries, with one tappable tag per entry and an
 * add-entry button. setMedicalCaseTags rebuilds the tag list and passes a tapped tag's entry id to
 * the caller's callback. setButtonAction wires up the button. At construction the section title is
 * marked as an accessibility heading and the background gets the primary background color.
 */
package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.ibm.health.ui.databinding.EgaCommonMedicalCaseBinding
import com.ibm.health.ui.util.setAccessibilityHeading

class HuiMedicalCase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = EgaCommonMedicalCaseBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupAccessibility()
        setBackgroundColor(ContextCompat.getColor(context, com.ibm.ibmhealth_ui_common.R.color.ega_hui_backgroundPrimary))
    }

    fun setMedicalCaseTags(tags: List<MedicalCaseEntryPresentation>, clickListener: (String) -> Unit) {
        // Clearing first makes each call replace the list instead of appending to it; an empty
        // list leaves the container empty.
        binding.container.removeAllViews()
        tags.forEach { medicalCaseTag ->
            binding.container.addView(
                HuiMedicalCaseTag(context).apply {
                    setText(medicalCaseTag.tag)
                    // Each listener captures its own entry, so tapping the second tag of [a, b]
                    // calls clickListener with b's entryId.
                    setOnClickListener {
                        clickListener(medicalCaseTag.entryId)
                    }
                    layoutParams = getTagLayoutParams()
                }
            )
        }
    }

    fun setButtonAction(clickListener: () -> Unit) {
        // Replaces any listener set by an earlier call.
        binding.egaMedicalCaseAddEntryBtn.setOnClickListener {
            clickListener()
        }
    }

    /**
     * Builds new params on each call: full width, wrapped height, ega_grid_three on the left and
     * right, no top margin and ega_grid_two below, so the tags stack with a gap between them.
     */
    private fun getTagLayoutParams(): LinearLayout.LayoutParams {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        with(context.resources) {
            params.setMargins(
                getDimensionPixelSize(com.ibm.ibmhealth_ui_common.R.dimen.ega_grid_three),
                0,
                getDimensionPixelSize(com.ibm.ibmhealth_ui_common.R.dimen.ega_grid_three),
                getDimensionPixelSize(com.ibm.ibmhealth_ui_common.R.dimen.ega_grid_two)
            )
        }
        return params
    }

    private fun setupAccessibility() {
        binding.egaMedicalCaseSectionTitle.setAccessibilityHeading()
    }
}
