/*
 * Builds a compound view from a generated binding and reads its headline, subtitles and
 * success-icon color from XML attributes at construction. Each of those properties writes straight
 * into a child view, and its getter reads back from that view. Callers then pick a Stage through
 * showDetailStageFor, which switches between the success image and the add group.
 */
package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.ibm.health.ui.databinding.EgaCommonComponentDetailStageBinding

/**
 * Displays a headline and subtitles together with either a success icon or an
 * add action, depending on the [Stage].
 */
class HuiDetailStage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's children live inside this LinearLayout.
     * It must be set up before the view fields below and before init calls setupAttributes.
     */
    private val binding = EgaCommonComponentDetailStageBinding
        .inflate(LayoutInflater.from(context), this)
    internal val detailStageHeadline: TextView = binding.egaDetailStageHeadline
    internal val detailStateSubtitle: TextView = binding.egaDetailStageSubtitle1
    internal val detailStateSubtitle2: TextView = binding.egaDetailStageSubtitle2
    internal val detailImageSuccess: ImageView = binding.egaDetailStageImageSuccess
    internal val detailGroupActionAdd: Group = binding.egaDetailStageGroupActionAdd

    /**
     * The getter returns the TextView's current text, so text set directly through
     * detailStageHeadline is also seen. The backing field is only written.
     */
    var headline: String = ""
        get() = detailStageHeadline.text.toString()
        set(value) {
            field = value
            detailStageHeadline.text = value
        }

    var subtitle1: String = ""
        get() = detailStateSubtitle.text.toString()
        set(value) {
            field = value
            detailStateSubtitle.text = field
        }

    private var subtitle2: String = ""
        get() = detailStateSubtitle2.text.toString()
        set(value) {
            field = value
            detailStateSubtitle2.text = field
        }

    /**
     * The getter reads the icon's tint list and falls back to the accent color when none is set.
     * The setter applies the value as a color filter on the image.
     */
    private var successIconColor: Int =
        ContextCompat.getColor(context, com.ibm.ibmhealth_ui_common.R.color.ega_hui_onBrandAccent100)
        get() {
            return detailImageSuccess.imageTintList?.defaultColor
                ?: ContextCompat.getColor(context, com.ibm.ibmhealth_ui_common.R.color.ega_hui_onBrandAccent100)
        }
        set(value) {
            field = value
            detailImageSuccess.setColorFilter(field)
        }

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this runs after the views
     * above exist and the setters can reach them.
     */
    init {
        setupAttributes(attrs)
    }

    /**
     * Makes the detail stage visible and shows only the view that belongs to the [Stage].
     *
     * @param stage the [Stage] that decides which view is shown
     */
    fun showDetailStageFor(stage: Stage) {
        when (stage) {
            Stage.OK -> {
                visibility = VISIBLE
                hideViewExcept(detailImageSuccess)
            }
            Stage.ADD -> {
                visibility = VISIBLE
                hideViewExcept(detailGroupActionAdd)
            }
        }
    }

    /**
     * Compares against the two child views. For example, passing detailGroupActionAdd leaves the
     * image GONE and the group VISIBLE.
     */
    private fun hideViewExcept(view: View) {
        detailImageSuccess.visibility = if (view == detailImageSuccess) VISIBLE else GONE
        detailGroupActionAdd.visibility = if (view == detailGroupActionAdd) VISIBLE else GONE
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        // attrs is null when the view is built from code, and then nothing is applied. A missing
        // string attribute leaves the layout's text unchanged, while the color is always set, with
        // the accent color as default.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.HuiDetailStage, 0, 0).run {
                getString(R.styleable.HuiDetailStage_ega_title)?.let { title ->
                    headline = title
                }

                getString(R.styleable.HuiDetailStage_ega_subtitle)?.let { text1 ->
                    subtitle1 = text1
                }

                getString(R.styleable.HuiDetailStage_ega_subtitle2)?.let { text2 ->
                    subtitle2 = text2
                }

                getColor(R.styleable.HuiDetailStage_ega_success_icon_color,
                    ContextCompat.getColor(context, com.ibm.ibmhealth_ui_common.R.color.ega_hui_onBrandAccent100)
                ).let { color ->
                    successIconColor = color
                }

                // Releases the TypedArray once all reads are done.
                recycle()
            }
        }
    }

    enum class Stage {
        OK, ADD
    }
}
