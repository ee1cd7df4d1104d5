package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import com.ibm.ibmhealth_ui_common.R

/**
 * A list where only one element can be selected at the same time.
 *
 * The radio button of the selected item is marked as selected. Selecting the selected item again clears
 * the selection unless [setNoClearSelection] has been called.
 */
class HuiSingleSelectableList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HuiSelectableList(context, attrs, defStyleAttr) {

    /**
     * Single selection lists always use radio buttons.
     */
    override val type: Type.RadioButton = Type.RadioButton

    /**
     * The position of the selected item, or -1 if no item is selected.
     * The adapter is informed about the previous and the new selected position.
     */
    var selectedPosition = -1
        set(value) {
            // Both the old and the new position are redrawn, so only one radio button shows as
            // selected; -1 means nothing is selected.
            val oldPosition = field
            field = value
            adapter?.notifyItemChanged(oldPosition)
            adapter?.notifyItemChanged(value)
        }

    private var noClearSelection = false

    override fun onItemSelected(position: Int) {
        // Toggle selected item.
        if (selectedPosition == position && !noClearSelection)
            clearSelection()
        else
            selectedPosition = position
        // The listener gets the updated selection, so it receives -1 when this click cleared it.
        super.onItemSelected(selectedPosition)
    }

    override fun clearSelection() {
        selectedPosition = -1
    }

    override fun isSelected(position: Int) = selectedPosition == position

    override fun getItemActionRes(position: Int) =
        R.string.hui_radio_button_inactive_hint_a11y_android

    /**
     * Set that the list does not allow clearing an item once it has been selected.
     */
    fun setNoClearSelection() {
        // Once set, clearing stays off; nothing here turns it back on.
        noClearSelection = true
    }
}
