/*
 * A FrameLayout that exposes the bottom sheet's inflated views through a view binding and offers
 * setters that move, fade, hide and reveal parts of the sheet. The binding is created in
 * onFinishInflate, so every accessor and setter needs inflation to have finished first. Hiding and
 * revealing the bottom bar share one stored animator.
 */
package com.ibm.health.ui.bottomsheet

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ibm.health.ui.databinding.EgaCommonBaseBottomsheetBinding
import com.ibm.health.ui.fab.EgaFloatingActionButton

class BottomSheetLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attributeSet, defStyle) {
    private var animator: ObjectAnimator? = null
    /**
     * Assigned only in onFinishInflate; reading any view accessor before that throws.
     */
    private lateinit var binding: EgaCommonBaseBottomsheetBinding

    var bottomBarVisible: Boolean = true
        get() = bottomSheetBottomBar.visibility == View.VISIBLE
        set(value) {
            bottomSheetBottomBar.visibility = if (value) VISIBLE else GONE
            field = value
        }

    internal val bottomSheetBottomBar: View get() = binding.egaBottomsheetBottombar
    val fab: EgaFloatingActionButton get() = binding.egaBottomsheetFab
    val bottomSheetHeader: ConstraintLayout get() = binding.egaBottomsheetHeader
    val bottomSheetClose: ImageView get() = binding.egaBottomsheetClose
    val bottomSheetLeftAction: ImageButton get() = binding.egaBottomsheetLeftAction
    val bottomSheetRightAction: ImageButton get() = binding.egaBottomsheetRightAction
    val bottomSheetRoundedSheet: LinearLayout get() = binding.egaRoundedsheet
    val headerTitle: TextView get() = binding.egaBottomsheetHeaderTitle
    val title: TextView get() = binding.egaBottomsheetTitle
    val subtitle: TextView get() = binding.egaBottomsheetHeaderSubtitle
    val topRightText: TextView get() = binding.egaBottomsheetHeaderTopRightText
    val roundedSheetContent: FrameLayout get() = binding.egaRoundedsheetContent

    /**
     * Moves the sheet down by a fraction of its own height: a height of 800 with value 0.5 gives
     * translationY 400. Sheets of 300 pixels or less are left where they are.
     */
    fun setSheetTranslationY(value: Float) {
        bottomSheetRoundedSheet.let {
            if (it.height != 0 && it.height > MIN_SHEET_HEIGHT) {
                it.translationY = it.height * value
            }
        }
    }

    fun setBottomBarAlpha(value: Float) {
        bottomSheetBottomBar.alpha = value
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = EgaCommonBaseBottomsheetBinding.bind(this)
    }

    fun setContentAlpha(value: Float) {
        roundedSheetContent.alpha = value
    }

    fun setSheetAlpha(value: Float) {
        binding.egaBottomsheetContainer.alpha = value
    }

    fun hideFab() {
        // Stops a running reveal first, so it cannot keep writing translationY after the bar is
        // pushed down by its own height.
        animator?.cancel()
        bottomSheetBottomBar.translationY = bottomSheetBottomBar.height.toFloat()
    }

    fun showFabAnimated() {
        // Slides the bar up from one bar height below to its resting spot over 200 ms. The
        // animator is kept so hideFab can cancel it.
        animator = ObjectAnimator
            .ofFloat(bottomSheetBottomBar, "translationY", bottomSheetBottomBar.height.toFloat(), 0f)
            .setDuration(FAB_ANIMATION_DURATION)
            .apply {
                start()
            }
    }

    companion object {
        const val FAB_ANIMATION_DURATION = 200L
        const val MIN_SHEET_HEIGHT = 300
    }
}
