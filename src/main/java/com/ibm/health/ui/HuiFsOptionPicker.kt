/*
 * Shows a heading and a scrolling list of text options of which at most one is selected, and
 * tapping the selected option clears it. The view creates a private adapter that keeps the
 * selected position and its text, registers itself as that adapter's listener and passes each
 * change on to the caller's listener. That listener can be set as an interface or as a lambda.
 * Setting selectedPosition from code updates the adapter, rebinds and scrolls without calling the
 * listener. The selected position is saved and restored with the view state through the SavedState
 * parcel defined here.
 */
package com.ibm.health.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ibm.health.common.android.utils.BindingViewHolder
import com.ibm.health.ui.databinding.EgaCommonComponentFsOptionBinding
import com.ibm.health.ui.databinding.EgaCommonComponentFsOptionPickerItemBinding
import com.ibm.health.ui.listeners.HuiFsOptionPickerSelectionListener
import com.ibm.health.ui.util.accessibilityConvertToBtn
import com.ibm.health.ui.util.setAccessibilityHeading
import com.ibm.health.ui.util.setStateDescription

/**
 * This is a custom UI view that presents fixed sized group of radio options that is scrollable when more options
 * exist than the supplied space can handle.
 */
class HuiFsOptionPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HuiFsOptionPickerSelectionListener {

    /**
     * Only text is shown for each row and kept as selectedString.
     */
    interface EgaFsOption {
        val text: String
    }

    private val binding = EgaCommonComponentFsOptionBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = EgaFsOptionAdapter()
    private var selectionListener: HuiFsOptionPickerSelectionListener? = null

    var heading: String = ""
        set(value) {
            field = value
            binding.egaFsOptionHeading.text = value
            binding.egaFsOptionHeading.isVisible = heading.isNotEmpty()
        }

    init {
        binding.egaFsOptionHeading.setAccessibilityHeading()
        // The view registers itself so that adapter taps reach it and are passed on to
        // selectionListener.
        adapter.setSelectionListener(this)
        binding.egaFsOptionList.adapter = adapter
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.HuiFsOptionPicker,
            0,
            0
        ).apply {
            // A missing ega_title attribute reads as null, which becomes an empty string and keeps
            // the heading hidden.
            heading = getString(R.styleable.HuiFsOptionPicker_ega_title).orEmpty()
            recycle()
        }
        // This lets the framework call the save and restore overrides below; the view also needs
        // an id for that to happen.
        isSaveEnabled = true
    }

    var items: List<EgaFsOption>
        get() = adapter.items
        set(value) {
            // Rebinds all rows; the selected position and text are kept even if they no longer
            // match the new items.
            adapter.items = value
        }

    /**
     * A change made here never reaches selectionListener; only taps on a row do.
     */
    var selectedPosition: Int?
        get() = adapter.selectedPosition
        set(value) {
            // Assigning the current value does nothing, which avoids a redundant rebind and
            // scroll. Only an in-range position sets selectedString; any other value clears it.
            if (adapter.selectedPosition != value) {
                adapter.selectedPosition = value
                adapter.notifyDataSetChanged()
                selectedString = null
                value?.let {
                    if (it in items.indices) {
                        selectedString =  items[it].text
                    }
                    // Scrolls so the chosen row is visible; a null value leaves the scroll
                    // position unchanged.
                    binding.egaFsOptionList.scrollToPosition(it)
                }
            }
        }

    /**
     * Text of the selected option, or null when nothing is selected; it is set only here and in
     * the adapter's tap handler.
     */
    var selectedString: String?
        get() = adapter.selectedString
        private set(value) {
            adapter.selectedString = value
        }

    fun setSelectionListener(listener: HuiFsOptionPickerSelectionListener) {
        selectionListener = listener
    }

    /**
     * Wraps the lambda in a listener object, replacing any listener set before, as the other
     * overload also does.
     */
    fun setSelectionListener(block: (Int?) -> Unit) {
        selectionListener = object : HuiFsOptionPickerSelectionListener {
            override fun onSelectionChanged(position: Int?) {
                block(position)
            }
        }
    }

    /**
     * After this call, taps still change the selection but nobody outside is told.
     */
    fun removeSelectionListener() {
        selectionListener = null
    }

    /**
     * Receives the new selected position from the adapter, which is null when the tap cleared the
     * selection.
     */
    override fun onSelectionChanged(position: Int?) {
        selectionListener?.onSelectionChanged(position)
    }

    override fun onSaveInstanceState(): Parcelable {
        val parent = super.onSaveInstanceState()
        // Only the selected position is saved; items and selectedString are not, so selectedString
        // is rebuilt on restore from whatever items are set by then.
        return SavedState(parent, selectedPosition)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state of any other type goes straight to the superclass.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // This goes through the selectedPosition setter, so it rebinds, scrolls and sets
            // selectedString; if items are still empty here, selectedString stays null while the
            // position is kept.
            selectedPosition = state.selectedPosition
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Parcel form of the view state: the superclass state followed by the optional selected
     * position.
     */
    private class SavedState(
        val state: Parcelable?,
        val selectedPosition: Int?
    ) : View.BaseSavedState(state) {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    // Reads in the same order writeToParcel writes: the superclass state, then a
                    // marker, and the position only when the marker is not 0, e.g. 1 then 4 gives
                    // position 4, while a lone 0 gives null.
                    return SavedState(
                        parcel.readParcelable(SavedState::class.java.classLoader),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The superclass state must be written first so that createFromParcel can read it back
            // before the position.
            dest.writeParcelable(state, flags)
            // A null position is written as a single 0, otherwise a 1 marker followed by the value
            dest.writeInt(selectedPosition?.also { dest.writeInt(1) } ?: 0)
        }
    }

    /**
     * Keeps the single selection for the picker and updates rows on a tap without rebinding the
     * whole list.
     */
    private class EgaFsOptionAdapter : RecyclerView.Adapter<EgaFsOptionAdapter.ViewHolder>() {

        class ViewHolder(container: ViewGroup) : BindingViewHolder<EgaCommonComponentFsOptionPickerItemBinding>(
            EgaCommonComponentFsOptionPickerItemBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )
        )

        var items: List<EgaFsOption> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        private var selectionListener: HuiFsOptionPickerSelectionListener? = null

        var selectedPosition: Int? = null
        var selectedString: String? = null

        fun setSelectionListener(listener: HuiFsOptionPickerSelectionListener) {
            selectionListener = listener
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val option = items[position]
            val isSelected = selectedPosition == position

            holder.binding.apply {
                optionText.text = option.text
                root.isSelected = isSelected
                // The spoken place in the list is one-based, e.g. the first of 5 rows passes 1 and
                // 5 to the format string.
                val positionDescription = root.context.getString(
                    com.ibm.ibmhealth_ui_common.R.string.hui_option_context_a11y,
                    position + 1,
                    items.size
                )
                // The option text comes first, followed by its place in the list.
                root.contentDescription = "${option.text}, $positionDescription"
                root.accessibilityConvertToBtn()
                root.setStateDescription()

                root.setOnClickListener {
                    val oldSelectedPosition = selectedPosition
                    // Tapping the selected row clears the selection and tapping any other row
                    // selects it, e.g. with row 2 selected, a tap on row 2 gives null and a tap on
                    // row 5 gives 5.
                    selectedPosition = if (position == selectedPosition) null else position
                    selectedString = selectedPosition?.let { items[it].text }
                    // This row is updated in place rather than rebound, so its selected state and
                    // state description change at once.
                    root.isSelected = selectedPosition == position
                    root.setStateDescription()

                    // Only the row selected before needs a rebind to show it is no longer
                    // selected, e.g. moving from row 2 to row 5 rebinds row 2; a deselect or a
                    // first selection rebinds nothing more.
                    if (oldSelectedPosition != null && oldSelectedPosition != position) {
                        oldSelectedPosition?.let {
                            notifyItemChanged(it)
                        }
                    }
                    // The listener gets the new selection rather than the tapped position, so a
                    // deselect reports null.
                    selectionListener?.onSelectionChanged(selectedPosition)
                }
            }
        }
    }
}
