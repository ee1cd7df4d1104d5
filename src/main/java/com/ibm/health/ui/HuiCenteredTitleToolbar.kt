/*
 * A toolbar that adds its own title TextView and centers it on the screen width rather than within
 * the space between the toolbar's other items. The screen width is read once during construction.
 * After every layout pass, the title's on-screen x position is measured and its translationX is
 * shifted so that its center sits at half the screen width. Both setTitle overloads write into
 * this view.
 */
package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat
import com.ibm.health.ui.util.ScreenUtil

class HuiCenteredTitleToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    private var screenWidth: Int = 0
    private lateinit var title: TextView
    /**
     * Reused on every layout pass, so no new array is allocated each time.
     */
    private val titleLocation = IntArray(2)

    init {
        init()
    }

    private fun init() {
        screenWidth = ScreenUtil.getScreenSize(context).x
        title = TextView(context)
        TextViewCompat.setTextAppearance(title, R.style.EgaToolbarTitle_SemiBold)
        addView(title)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        title.getLocationOnScreen(titleLocation)
        // The measured position already includes the current translation, so adding the remaining
        // offset converges; e.g. width 1080, title at x=200 and 300 wide gives +190, and the next
        // pass adds 0.
        title.translationX += (screenWidth / 2 - titleLocation[0]) - title.width / 2
    }

    override fun setTitle(resId: Int) {
        title.setText(resId)
        // Only this overload requests a layout, so the title is re-centered for the new text
        // width.
        requestLayout()
    }

    override fun setTitle(title: CharSequence?) {
        this.title.text = title
    }
}
