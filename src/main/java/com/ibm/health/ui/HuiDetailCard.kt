package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Card container whose content is inflated from [R.layout.ega_detail_card].
 */
class HuiDetailCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        // Inflates the layout with this card as root, so its views become direct children of the
        // card.
        inflate(context, R.layout.ega_detail_card, this)
    }

    /**
     * Sets the click event handler for the card.
     *
     * @param action the click event handler for the card
     */
    fun setClickAction(action: (View) -> Unit) {
        setOnClickListener(action)
    }
}
