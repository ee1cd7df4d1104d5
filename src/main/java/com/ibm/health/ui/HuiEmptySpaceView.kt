/*
 * A full-width spacer whose inner gap view gets its height and background color from resources
 * passed in by the caller.
 */
package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ibm.health.ui.databinding.EgaCommonViewEmptySpaceBinding

class HuiEmptySpaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent attaches the inflated layout to this view.
     */
    private val binding = EgaCommonViewEmptySpaceBinding.inflate(LayoutInflater.from(context), this)

    init {
        // These params only hold until a parent adds the view with params of its own.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setGap(@DimenRes dimenRes: Int) {
        // The dimen is turned into whole pixels and written into the gap's existing layout params
        // object.
        binding.emptySpaceGap.layoutParams.height = resources.getDimensionPixelSize(dimenRes)
    }

    fun setGapColor(@ColorRes colorRes: Int) {
        binding.emptySpaceGap.setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }
}
