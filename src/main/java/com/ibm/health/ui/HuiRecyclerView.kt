package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ibm.health.ui.util.OverwriteFocusSearchView

/**
 * Base/custom recycler view.
 * Implements the [OverwriteFocusSearchView] interface to provide the ability
 * for parent classes to intercept the focus search event.
 */
open class HuiRecyclerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attributeSet, defStyleAttr), OverwriteFocusSearchView {

    override var overwriteFocusSearch: (Int, View?) -> View? = { _, view -> view }

    init {
        // The list itself does not take focus; its item views still can.
        focusable = View.NOT_FOCUSABLE
    }

    override fun focusSearch(direction: Int): View? {
        return overwriteFocusSearch.invoke(direction, super.focusSearch(direction))
    }

    /**
     * Whatever the superclass found passes through the lambda, so the default leaves focus
     * behaviour unchanged.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        return overwriteFocusSearch.invoke(direction, super.focusSearch(focused, direction))
    }
}
