/*
 * Shows a loading animation with a title and subtitle. Both texts can come from XML attributes at
 * construction and can be changed later through setTitle and setSubTitle. The constructor inflates
 * the layout, applies any attribute texts, and then tints the animation with the brand accent
 * color.
 */
package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.model.KeyPath
import com.ibm.health.ui.databinding.EgaCommonComponentLoadingMessageBinding
import com.ibm.health.ui.util.getSpanned
import com.ibm.health.ui.util.readAttributes
import com.ibm.health.ui.util.setViewColor

class HuiLoadingWithMessage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created during construction, before init runs, so the attribute handling below can already
     * reach the text views.
     */
    private val binding = EgaCommonComponentLoadingMessageBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * These getters read through binding on each access and are internal, so code in the same
     * module can reach the views directly.
     */
    internal val titleTextView: TextView
        get() = binding.egaProgressWithMessageTitle

    internal val subTitleTextView: TextView
        get() = binding.egaProgressWithMessageSubtitle

    init {
        if (null != attrs) {
            attrs.readAttributes(
                R.styleable.HuiLoadingWithMessage, context
            ) {
                val title = getString(
                    R.styleable.HuiLoadingWithMessage_ega_title
                )
                // A missing attribute leaves the layout's own text untouched; a string that is
                // found goes through getSpanned before it is set.
                if (null != title)
                    setTitle(title.getSpanned())
                val subTitle = getString(
                    R.styleable.HuiLoadingWithMessage_ega_subtitle
                )
                if (null != subTitle)
                    setSubTitle(subTitle.getSpanned())
            }
        }
        // Runs whether or not any attributes were given.
        setLoadingColor()
    }

    fun setTitle(text: CharSequence) {
        titleTextView.text = text
    }

    fun setSubTitle(text: CharSequence) {
        subTitleTextView.text = text
    }

    private fun setLoadingColor() {
        context?.let { context ->
            binding.apply {
                // The wildcard KeyPath "**" matches every Lottie key path, so the color is aimed
                // at the whole animation rather than at one layer.
                egaLoadingWithMessageAnimation.setViewColor(
                    context = context,
                    keyPath = KeyPath("**"),
                    colorResource = com.ibm.ibmhealth_ui_common.R.color.ega_hui_brandAccent70
                )
            }
        }
    }

}
