/*
 * A selectable list that allows many checked items and tracks them as a list of positions. Tapping
 * an item toggles its position. Every assignment to selectedPositions refreshes the adapter so the
 * checkboxes redraw.
 */
package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet

class HuiMultiSelectableList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HuiSelectableList(context, attrs, defStyleAttr) {

    override val type: Type.Checkbox = Type.Checkbox

    var selectedPositions: List<Int> = listOf()
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    override fun onItemSelected(position: Int) {
        // With [1, 3], tapping 3 gives [1] and tapping 2 gives [1, 3, 2]; the order follows the
        // taps, not the positions.
        selectedPositions = if (selectedPositions.contains(position)) {
            selectedPositions.minus(position)
        } else {
            selectedPositions.plus(position)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun clearSelection() {
        selectedPositions = listOf()
    }

    override fun isSelected(position: Int): Boolean = selectedPositions.contains(position)

    /**
     * The accessibility hint depends on the selection, so the refresh after each toggle also
     * updates what is announced.
     */
    override fun getItemActionRes(position: Int): Int =
        if (isSelected(position)) com.ibm.ibmhealth_ui_common.R.string.hui_checkbox_active_hint_a11y_android else com.ibm.ibmhealth_ui_common.R.string.hui_checkbox_inactive_hint_a11y_android
}
