/*
 * Shows a heading and a scrolling list of text options where any number can be switched on or off.
 * The view inflates its layout, creates a private adapter and registers itself as that adapter's
 * selection listener. A tap on a row updates the adapter's position and text lists, rebinds every
 * row and is then passed to whichever listener the caller set. Selection state lives only in the
 * adapter, and the view's items, selectedPositions and selectedStrings properties read and write
 * those adapter fields directly.
 */
package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ibm.health.common.android.utils.BindingViewHolder
import com.ibm.health.ui.databinding.EgaCommonComponentFsOptionBinding
import com.ibm.health.ui.databinding.EgaCommonComponentFsOptionPickerItemBinding
import com.ibm.health.ui.listeners.HuiFsOptionPickerSelectionListener
import com.ibm.health.ui.util.accessibilityConvertToBtn

/**
 * This is a custom UI view that presents a group of options, any number of which can be selected, that is
 * scrollable when more options exist than the supplied space can handle.
 */
class HuiFsMultiOptionsPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HuiFsOptionPickerSelectionListener {

    /**
     * Implemented by any caller type; only text is shown in each row and copied into the selected
     * strings.
     */
    interface EgaFsOptions {
        val text: String
    }

    private val binding = EgaCommonComponentFsOptionBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = EgaFsOptionAdapter()
    private var selectionListener: HuiFsOptionPickerSelectionListener? = null

    var heading: String = ""
        set(value) {
            field = value
            binding.egaFsOptionHeading.text = value
            // An empty heading hides the heading view so the list can use its space; any other
            // text shows it.
            binding.egaFsOptionHeading.isVisible = heading.isNotEmpty()
        }

    init {
        // The view registers itself so that adapter taps reach it first and are passed on through
        // onSelectionChanged; with no outside listener set, taps still change the selection but
        // nobody is told.
        adapter.setSelectionListener(this)
        binding.egaFsOptionList.adapter = adapter
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.HuiFsOptionPicker,
            0,
            0
        ).apply {
            // A missing ega_title attribute reads as null, which becomes an empty string and
            // leaves the heading hidden.
            heading = getString(R.styleable.HuiFsOptionPicker_ega_title).orEmpty()
            // The typed array must be handed back once read, and nothing can be read from it after
            // this.
            recycle()
        }
    }

    var items: List<EgaFsOptions>
        get() = adapter.items
        set(value) {
            // Setting items rebinds the whole list through the adapter setter but leaves the
            // selected positions as they are.
            adapter.items = value
        }

    /**
     * The getter returns the adapter's own list, so changes made to it from outside alter the
     * selection without a rebind.
     */
    var selectedPositions: MutableList<Int>?
        get() = adapter.selectedPositions
        set(value) {
            // Null becomes an empty list, so the adapter never holds null and the let block below
            // always runs.
            adapter.selectedPositions = value ?: mutableListOf()
            adapter.notifyDataSetChanged()
            selectedPositions?.let { positions ->
                selectedStrings = mutableListOf()
                // Every position must be a valid index into items; the texts are rebuilt in the
                // order the positions were given, e.g. [2, 0] gives the texts of rows 2 and 0 in
                // that order.
                positions.forEach { i -> selectedStrings?.add(items[i].text) }
            }
        }

    private var selectedStrings: MutableList<String>?
        get() = adapter.selectedStrings
        set(value) {
            adapter.selectedStrings = value ?: mutableListOf()
        }

    fun setSelectionListener(listener: HuiFsOptionPickerSelectionListener) {
        selectionListener = listener
    }

    /**
     * Called by the adapter after a tap with the tapped row's position rather than the whole
     * selection; callers read selectedPositions for that.
     */
    override fun onSelectionChanged(position: Int?) {
        selectionListener?.onSelectionChanged(position)
    }

    /**
     * Holds all selection state for the multi picker and rebinds every row whenever that state
     * changes.
     */
    private class EgaFsOptionAdapter : RecyclerView.Adapter<EgaFsOptionAdapter.ViewHolder>() {

        class ViewHolder(container: ViewGroup) : BindingViewHolder<EgaCommonComponentFsOptionPickerItemBinding>(
            EgaCommonComponentFsOptionPickerItemBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )
        )

        private var selectionListener: HuiFsOptionPickerSelectionListener? = null

        var items: List<EgaFsOptions> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var selectedPositions: MutableList<Int> = mutableListOf()
        var selectedStrings: MutableList<String> = mutableListOf()

        fun setSelectionListener(listener: HuiFsOptionPickerSelectionListener) {
            selectionListener = listener
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val option = items[position]
            val isSelected = selectedPositions.contains(position)

            holder.binding.apply {
                optionText.text = option.text
                root.isSelected = isSelected
                root.setOnClickListener {
                    // A tap toggles this row's position: a present position is removed and an
                    // absent one is appended, so the list keeps tap order, e.g. tapping rows 3
                    // then 1 gives [3, 1].
                    if (selectedPositions.contains(position))
                        selectedPositions.remove(position)
                    else
                        selectedPositions.add(position)
                    // selectedStrings is rebuilt from scratch after each tap so it matches
                    // selectedPositions one to one and in the same order.
                    selectedStrings = mutableListOf()
                    selectedPositions.forEach { i -> selectedStrings.add(items[i].text) }
                    selectionListener?.onSelectionChanged(position)
                    // Every row is rebound, not only this one, so each shows its current selected
                    // state and accessibility text.
                    notifyDataSetChanged()
                }
                // The state text and hint come from this row's state at bind time; a tap changes
                // them only because the full rebind above runs this code again.
                val (stateDescription, hintDescription) = if (isSelected) {
                    root.context.getString(com.ibm.ibmhealth_ui_common.R.string.hui_selected_a11y) to root.context.getString(com.ibm.ibmhealth_ui_common.R.string.hui_radio_button_active_hint_a11y_android)
                } else {
                    root.context.getString(com.ibm.ibmhealth_ui_common.R.string.hui_not_selected_a11y) to root.context.getString(com.ibm.ibmhealth_ui_common.R.string.hui_radio_button_inactive_hint_a11y_android)
                }

                root.accessibilityConvertToBtn(
                    roleDescription = root.context.getString(com.ibm.ibmhealth_ui_common.R.string.hui_button_element_a11y),
                    hint = hintDescription,
                    stateDescription = stateDescription
                )
            }
        }
    }
}
