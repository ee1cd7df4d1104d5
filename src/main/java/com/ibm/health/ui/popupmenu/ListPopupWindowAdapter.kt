/*
 * Inflates and binds the rows of EgaPopupMenu from its own items list instead of ArrayAdapter's
 * internal storage. The first inflation of a row stores a ViewHolder in its tag. Later calls with
 * that view reuse the holder and rebind padding, icon, text, colours, the click handler and
 * accessibility text for the item at the given position. A click on a row's container passes that
 * row's item to the setOnItemClickListener callback. Every row except the last gets a divider
 * background.
 */
package com.ibm.health.ui.popupmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ibm.health.ui.util.getString
import com.ibm.health.ui.util.setMargins
import com.ibm.health.ui.util.setRoleDescriptionAndActionHint
import com.ibm.ibmhealth_ui_common.R

@OptIn(com.ibm.health.ui.common.ExperimentalComponent::class)
class ListPopupWindowAdapter(
    context: Context,
    private val resource: Int
) : ArrayAdapter<EgaPopupMenu.Item>(context, resource) {

    private var inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Despite its name, this is a callback property. It is read at click time, so replacing it
     * also affects rows that are already bound.
     */
    var setOnItemClickListener: ((EgaPopupMenu.Item) -> Unit)? = null
    /**
     * After replacing this list, callers must call notifyDataSetChanged, as EgaPopupMenu does.
     */
    var items: List<EgaPopupMenu.Item> = listOf()

    override fun getCount(): Int {
        return items.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A convertView is assumed to already carry a ViewHolder tag. A fresh row is inflated with
        // no parent, so its full-width, fixed-height layout params are set here.
        var bind = convertView ?: run {
            val bind = inflater.inflate(this.resource, null)
            bind.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                context.resources.getDimension(R.dimen.ega_popup_item_height).toInt()
            )
            // These lookups throw if the inflated layout lacks any of the three ids.
            val container = bind.findViewById<LinearLayout>(com.ibm.health.ui.R.id.ega_popup_item_container)!!
            val icon = bind.findViewById<AppCompatImageView>(com.ibm.health.ui.R.id.ega_popup_item_icon)!!
            val text = bind.findViewById<AppCompatTextView>(com.ibm.health.ui.R.id.ega_popup_item_text)!!
            bind.tag = ViewHolder(container, icon, text)
            bind
        }

        val holder = bind.tag as ViewHolder
        // For a position outside items, binding is skipped, but the background is still set and
        // the view is returned.
        items.getOrNull(position)?.let { item ->
            holder.container.setPadding(
                context.resources.getDimension(item.containerInsetLeft).toInt(),
                bind.paddingTop,
                bind.paddingRight,
                bind.paddingBottom
            )
            // The click listener captures this item, so a recycled view always reports the item it
            // was last bound to.
            holder.container.setOnClickListener {
                setOnItemClickListener?.invoke(item)
            }
            // The test tag embeds the position, for example "PopupItem#0" for the first row.
            holder.container.setRoleDescriptionAndActionHint(testTag = "PopupItem#${position}")
            holder.icon.setImageResource(item.iconRes)
            holder.icon.setMargins(right = item.iconMarginRight)
            holder.text.setText(item.textRes)
            // Enabled items use onBackground100 and disabled items use onBackground50. SRC_IN
            // tints the icon's shape with the same colour as the text.
            if (item.isEnabled) {
                holder.text.setTextColor(ContextCompat.getColor(context, R.color.ega_hui_onBackground100))
                holder.icon.setColorFilter(
                    ContextCompat.getColor(context, R.color.ega_hui_onBackground100),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            } else {
                holder.text.setTextColor(ContextCompat.getColor(context, R.color.ega_hui_onBackground50))
                holder.icon.setColorFilter(
                    ContextCompat.getColor(context, R.color.ega_hui_onBackground50),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }
            // Blocking child focus and hiding children from accessibility makes the row a single
            // unit, announced through the row view's content description.
            holder.container.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            holder.container.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            bind.contentDescription = getString(R.string.hui_selected_a11y) +
                " : " +
                holder.text.text
            // The index is 1-based, so the third of five rows gives 3 and 5.
            val optionContext = getString(R.string.hui_option_context_a11y, position + 1, items.size)
            bind.setRoleDescriptionAndActionHint(
                optionContext,
                getString(R.string.hui_select_action_a11y)
            )
        }
        // This is set on every bind so a reused view loses a stale divider. With 3 items, rows 0
        // and 1 get the divider and row 2 gets null.
        bind.background = if (position != items.size - 1) {
            ContextCompat.getDrawable(
                context,
                com.ibm.health.ui.R.drawable.ega_common_popupmenu_item_divider
            )
        } else null
        return bind
    }

    private data class ViewHolder(
        val container: LinearLayout,
        val icon: AppCompatImageView,
        val text: AppCompatTextView
    )
}
