/*
 * Shows a loading screen made of a Lottie animation and an optional caption. The attributes set
 * the caption text and whether it shows, with visible as the default. setLoadingColor then tints
 * the animation through setViewColor. This tint runs even when the view is built in code without
 * attributes.
 */
package com.ibm.health.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.model.KeyPath
import com.ibm.health.ui.databinding.EgaCommonLoadingViewBinding
import com.ibm.health.ui.util.setViewColor

class HuiLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the inflated children are added to this view.
     */
    private val binding: EgaCommonLoadingViewBinding =
        EgaCommonLoadingViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Internal, so other code in the module can reach the caption's TextView.
     */
    internal val loadingText: TextView
        get() = binding.egaLoadingText

    var text: String
        get() = loadingText.text.toString()
        set(value) {
            lastText = value
            loadingText.text = value
        }

    private var lastText = ""

    init {
        lastText = ""
        setupAttributes(attrs)
    }

    fun showLoadingText() {
        loadingText.visibility = View.VISIBLE
    }

    fun hideLoadingText() {
        loadingText.visibility = View.GONE
    }

    /**
     * True only for VISIBLE, so INVISIBLE counts as not visible.
     */
    fun isLoadingTextVisible() = loadingText.visibility == View.VISIBLE

    private fun setupAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.HuiLoadingView, 0, 0
            )
            getAndSetLoadingText(typedArray)
            getAndSetLoadingViewVisibility(typedArray)
            typedArray.recycle()
        }
        // Outside the null check, so the color also applies to views built in code.
        setLoadingColor()
    }

    private fun getAndSetLoadingText(typedArray: TypedArray) {
        // A missing attribute leaves the text untouched.
        typedArray.getString(R.styleable.HuiLoadingView_ega_text)?.let {
            text = it
        }
    }

    private fun getAndSetLoadingViewVisibility(typedArray: TypedArray) {
        // The caption is shown when the attribute is absent.
        if (typedArray.getBoolean(R.styleable.HuiLoadingView_ega_text_visibility, true))
            showLoadingText()
        else
            hideLoadingText()
    }

    private fun setLoadingColor() {
        context?.let {
            setViewColor(
                binding.egaLoadingAnimation,
                it,
                KeyPath("**"),
                com.ibm.ibmhealth_ui_common.R.color.ega_hui_brandAccent70
            )
        }
    }
}
