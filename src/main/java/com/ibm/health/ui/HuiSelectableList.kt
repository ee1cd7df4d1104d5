package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ibm.health.common.utils.listOfNotBlank
import com.ibm.health.ui.databinding.EgaCommonComponentSelectableListItemBinding
import com.ibm.health.ui.util.AccessibilityInfo
import com.ibm.health.ui.util.addDefaultItemDecoration
import com.ibm.health.ui.util.getString
import com.ibm.health.ui.util.removeActionLabel
import com.ibm.health.ui.util.setOrHideIfEmpty
import com.ibm.health.ui.util.setRoleDescriptionAndActionHint
import com.ibm.ibmhealth_ui_common.R
import java.io.Serializable
import java.util.Locale

/**
 * A list where multiple single elements will be displayed as selectable entries
 *
 * The items can be selected and de-selected.
 */
abstract class HuiSelectableList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HuiRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Defines the type of visualization that is displayed as a button next to an item.
     */
    sealed class Type {
        /**
         * Used for multiple selection lists
         */
        data object Checkbox : Type()

        /**
         * Used for single selection lists
         */
        data object RadioButton : Type()
    }

    /**
     * The list of all items that are displayed.
     */
    var items: List<ListItem> = emptyList()
        /**
         * @param value Sets the list of all items that should be displayed. The selection is cleared and the [Adapter] is informed about the new data set.
         */
        set(value) {
            field = value
            // The selection is kept as positions, so it is reset whenever the list is replaced; an
            // old position would otherwise mark an unrelated item in the new list.
            clearSelection()
            adapter?.notifyDataSetChanged()
        }

    /**
     * Callback function that is invoked when a single list item is selected. This function can be null.
     */
    var onItemClickListener: ((position: Int) -> Unit)? = null

    /**
     * Provides the accessibility info for the item at a position.
     * This function can be null if no such info is needed.
     */
    var accessibilityProvider: ((position: Int) -> AccessibilityInfo?)? = { position ->
        items.getOrNull(position)?.let {
            // Only positions inside items reach this; any other position gives no info. Both
            // branches use the same action hint, so only the spoken state changes with selection.
            val (stateDescription, actionLabel) = if (isSelected(position)) {
                R.string.hui_selected_a11y.getString() to getItemActionRes(position).getString()
            } else {
                R.string.hui_not_selected_a11y.getString() to getItemActionRes(position).getString()
            }

            val contentDescription = it.contentDescription

            // Positions are spoken counting from one, e.g. position 0 in a list of 3 items passes
            // 1 and 3 to the context string.
            val roleRes = if (type == Type.Checkbox) R.string.hui_checkbox_button_a11y else R.string.hui_radio_button_a11y
            val role = String.format(
                Locale.getDefault(), "%s: %s",
                roleRes.getString(),
                R.string.hui_general_context_a11y.getString(position + 1, items.size)
            )
            AccessibilityInfo(
                contentDescription = contentDescription,
                role = role,
                actionLabel = actionLabel,
                stateDescription = stateDescription
            )
        }
    }

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = Adapter()
        addDefaultItemDecoration()
    }

    /**
     * Adapter for the selectable list.
     *
     * Binds each [ListItem] to a [ViewHolder] which is displayed inside the RecyclerView
     */
    private inner class Adapter : RecyclerView.Adapter<ViewHolder>() {

        override fun getItemCount() = items.size

        /**
         * The subclass's type is read only here, when views are created after construction;
         * reading it in init would see the subclass property before it is set.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(
                type,
                EgaCommonComponentSelectableListItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Asked again on every bind, so the info reflects the selection at that moment.
            val accessibilityInfo = accessibilityProvider?.invoke(position)

            val item = items[position]
            holder.bind(item, isSelected(position), accessibilityInfo)

            // Disabled items get their listener cleared, because a recycled holder would otherwise
            // keep the click handler of the item it showed before.
            if (item.isEnabled)
                holder.itemView.setOnClickListener {
                    onItemSelected(position)
                }
            else
                holder.itemView.setOnClickListener(null)
        }
    }

    /**
     * A view holder that displays a [ListItem] inside an [Adapter]
     */
    private class ViewHolder(
        private val type: Type,
        private val binding: EgaCommonComponentSelectableListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @Suppress("SameParameterValue")
        private fun getString(text: Int, arg: String? = null): String {
            // Strings are resolved through the item view's context, as the holder keeps no other.
            return with(itemView) {
                context.getString(text, arg)
            }
        }

        /**
         * Fills a layout view with a [ListItem] entry
         *
         * @param item The item that should be mapped to a layout
         * @param isSelected True if the item should be displayed as selected.
         */
        fun bind(item: ListItem, isSelected: Boolean, accessibilityInfo: AccessibilityInfo?) {
            // The selected state goes onto the control that matches the list type; the other
            // control is hidden below.
            val icon = when (type) {
                Type.RadioButton -> binding.radiobutton
                Type.Checkbox -> binding.checkbox
            }

            binding.title.text = item.title
            binding.subtitle.setOrHideIfEmpty(item.subtitle)
            binding.description.setOrHideIfEmpty(item.description)

            // Either show icon or hide field
            binding.icon.apply {
                // A resource id of 0 means no icon, and the view is removed from the layout
                // instead of left blank.
                visibility = if (item.icon != 0) {
                    setImageResource(item.icon)
                    View.VISIBLE
                } else
                    View.GONE
            }

            // Hide label until needed
            binding.label.visibility = if (item.showLabel) View.VISIBLE else View.GONE

            // Set properties and override defaults if needed
            icon.isSelected = isSelected

            // Label text and type are written only when set; a null leaves the label as it already
            // is.
            item.labelText?.let { binding.label.text = it }
            item.labelType?.let { binding.label.setType(it) }

            binding.title.isEnabled = item.isEnabled
            binding.subtitle.isEnabled = item.isEnabled
            binding.description.isEnabled = item.isEnabled

            // Disabled items show neither control, so they never look selectable.
            binding.checkbox.visibility =
                if (type == Type.Checkbox && item.isEnabled) View.VISIBLE else View.GONE
            binding.radiobutton.visibility =
                if (type == Type.RadioButton && item.isEnabled) View.VISIBLE else View.GONE

            // The item view id changes only when the item supplies one.
            item.viewId?.let { itemView.id = it }

            updateAccessibility(item, isSelected, accessibilityInfo)
        }

        private fun updateAccessibility(
            item: ListItem,
            isSelected: Boolean,
            accessibilityInfo: AccessibilityInfo?
        ) {
            // A description from the provider always wins. Otherwise an unselected item reads its
            // title, while a selected one gets null from run and falls through to the
            // current-selection string built around the title.
            val contentDescription = accessibilityInfo?.contentDescription ?: run {
                if (isSelected)
                    null
                else
                    item.title
            }
            ?: getString(R.string.hui_current_selection_common, item.title)

            itemView.contentDescription = contentDescription
            itemView.setRoleDescriptionAndActionHint(
                roleDescription = accessibilityInfo?.role,
                hint = accessibilityInfo?.actionLabel,
                stateDescription = accessibilityInfo?.stateDescription,
            )

            // When there is no hint text, the action label is removed rather than announced empty.
            if (accessibilityInfo?.actionLabel.isNullOrBlank()) {
                itemView.removeActionLabel()
            }
        }
    }

    /**
     * A selectable item that should be displayed in the list.
     */
    data class ListItem(
        val title: String,
        val titleA11Y: String? = null,
        var subtitle: String? = null,
        val description: String? = null,
        val isEnabled: Boolean = true,
        @param:DrawableRes val icon: Int = 0,
        val showLabel: Boolean = false,
        @param:HuiBadge.Companion.HuiBadgeViewType val labelType: Int? = null,
        val labelText: String? = null,
        val viewId: Int? = null
    ) : Serializable {

        /**
         * Creates a detailed content description for this ListItem
         */
        val contentDescription: String
            get() = listOfNotBlank(titleA11Y ?: title, subtitle.orEmpty(), description.orEmpty(), labelText.orEmpty()).joinToString(",")
    }

    /**
     * Gets the resource representing an action hint for a certain item.
     */
    @StringRes
    abstract fun getItemActionRes(position: Int): Int

    /**
     * Is called when an item in a list is selected. The implementing list can update its selection.
     *
     * @param position The position of the item that has been selected
     */
    protected open fun onItemSelected(position: Int) {
        this.onItemClickListener?.invoke(position)
    }

    /**
     * Checks if the item at @param position is selected
     */
    abstract fun isSelected(position: Int): Boolean
    abstract fun clearSelection()

    abstract val type: Type
}
