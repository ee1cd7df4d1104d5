/*
 * Shows one stage of progress as a bar with a title, a subtitle and a percentage label, all
 * inflated through a view binding. Text can come from XML attributes at construction or be set
 * later. updateStageView turns a 0–1 fraction into the bar value and the label, and it picks the
 * subtitle according to whether last-modified text exists. Each text property writes through to
 * its TextView and reads back from it.
 */
package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.ibm.health.ui.databinding.EgaProgressStageBinding

/**
 * A view that displays a progress bar, with a title, subtitle and a progress label.
 */
class HuiProgressStage : LinearLayout {

    private val binding: EgaProgressStageBinding
    internal val stageTitle: TextView
        get() = binding.egaProgressStageTitle
    private val stageSubtitle: TextView
        get() = binding.egaProgressStageSubtitle
    internal val stageProgressLabel: TextView
        get() = binding.egaProgressStageProgressLabel
    internal val progressBar: ProgressBar
        get() = binding.egaProgressStageProgressBar

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Inflation must come before setupAttributes, because the property setters it calls write
        // into the bound TextViews.
        binding = EgaProgressStageBinding.inflate(LayoutInflater.from(context), this)
        setupAttributes(attrs)
    }

    /**
     * The getter reads the TextView, so callers see the text the view currently shows.
     */
    var title: String = ""
        get() = stageTitle.text.toString()
        set(value) {
            field = value
            stageTitle.text = value
        }

    var subtitle: String = ""
        get() = stageSubtitle.text.toString()
        set(value) {
            field = value
            stageSubtitle.text = value
        }

    private var progressLabel: String = ""
        get() = stageProgressLabel.text.toString()
        set(value) {
            field = value
            stageProgressLabel.text = value
        }

    fun updateStageView(progress: Float, lastModified: String?) {
        setProgress(progress)
        updateSubtitle(progress, lastModified)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        // With no attribute set, as from the one-argument constructor, the views keep their
        // inflated text. Each attribute overrides its view only when it is present.
        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(it, R.styleable.HuiProgressStage, 0, 0)
            styledAttributes.getString(R.styleable.HuiProgressStage_ega_title)?.let { title = it }
            styledAttributes.getString(R.styleable.HuiProgressStage_ega_subtitle)?.let { subtitle = it }
            styledAttributes.getString(R.styleable.HuiProgressStage_ega_progress_label)?.let { progressLabel = it }
            styledAttributes.recycle()
        }
    }

    private fun setProgress(progress: Float) {
        // Scales the fraction and truncates it: 0.42 gives 42 and the label "42%", while 0.999
        // gives 99.
        val progressPercent = (progress * PROGRESS_MULTIPLIER).toInt()
        progressBar.progress = progressPercent
        progressLabel = "$progressPercent%"
    }

    private fun updateSubtitle(progress: Float, lastModified: String?) {
        // A null or empty lastModified selects the first status string alone. Otherwise the second
        // status string is followed by a space and the given text.
        subtitle = if (lastModified.isNullOrEmpty()) {
            context.getString(com.ibm.ibmhealth_ui_common.R.string.hui_anamnese_action_card_status_1_common)
        } else {
            val updated = context.getString(com.ibm.ibmhealth_ui_common.R.string.hui_anamnese_action_card_status_2_common)
            "$updated $lastModified"
        }
    }

    companion object {
        private const val PROGRESS_MULTIPLIER: Int = 100
    }
}
