/*
 * A single medical case tag: a text view that carries a button accessibility hint, with its text
 * set by setText. HuiMedicalCase creates one tag per entry and sets the click listener on it.
 */
package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.ibm.health.ui.databinding.EgaCommonMedicalCaseTagBinding
import com.ibm.health.ui.util.accessibilityConvertToBtn
import com.ibm.health.ui.util.getString

class HuiMedicalCaseTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: EgaCommonMedicalCaseTagBinding = EgaCommonMedicalCaseTagBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        // The root is made non-focusable so that focus lands on the text view that carries the
        // hint.
        binding.root.isFocusable = false
        binding.egaMedicalCaseTagTv.accessibilityConvertToBtn(
            hint = getString(com.ibm.ibmhealth_ui_common.R.string.hui_button_element_a11y)
        )
    }

    fun setText(text: String) {
        binding.egaMedicalCaseTagTv.text = text
    }

}
