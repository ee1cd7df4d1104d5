/*
 * A view that hosts the settings pane layout and exposes setters for an animation to drive. The
 * setters fade the background, the pane and the list separately and scale the pane.
 * setContentAlpha keeps the previous alpha so it can tell when the list first fades in past the
 * trigger level.
 */
package com.ibm.health.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.ibm.health.ui.databinding.EgaCommonSettingsPaneFragmentBinding

class SettingsPaneLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = EgaCommonSettingsPaneFragmentBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setBgAlpha(alpha: Float) {
        binding.egaSettingsPaneBg.alpha = alpha
    }

    fun setPaneAlpha(alpha: Float) {
        binding.egaSettingsPane.alpha = alpha
    }

    /**
     * Starts at 0, so the first call with an alpha of 0.5 or more starts the refresh.
     */
    private var prevContentAlpha = 0f

    fun setContentAlpha(alpha: Float) {
        binding.egaSettingsPaneList.apply {
            this.alpha = alpha
            // Refresh and animate the list once it fades in past the trigger level
            if (prevContentAlpha < LIST_LAYOUT_TRIGGER_FADE_LEVEL &&
                alpha >= LIST_LAYOUT_TRIGGER_FADE_LEVEL
            ) {
                // Going from 0.4 to 0.6 triggers this once, and going from 0.6 to 0.8 does not.
                // Dropping below 0.5 and rising again triggers it again.
                adapter?.notifyDataSetChanged()
                scheduleLayoutAnimation()
            }
            prevContentAlpha = alpha
        }
    }

    fun setPaneScale(scale: Float) {
        binding.egaSettingsPane.run {
            // The pivot sits at the right edge, so the pane shrinks toward its right side. pivotY
            // is left as it is.
            pivotX = width.toFloat()
            scaleX = scale
            scaleY = scale
        }
    }

    companion object {
        const val LIST_LAYOUT_TRIGGER_FADE_LEVEL = 0.5f
    }
}
