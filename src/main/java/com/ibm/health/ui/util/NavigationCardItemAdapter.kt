/*
 * Shows a mixed list of navigation cards, error blocks and dividers in a RecyclerView.
 * getItemViewType encodes each entry's kind as an enum ordinal, and onCreateViewHolder decodes it
 * into a matching view and holder. onBindViewHolder then casts the entry to the kind its holder
 * expects, and also wires the card's click callback.
 */
package com.ibm.health.ui.util

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.ibm.health.ui.HuiInfoBlock
import com.ibm.health.ui.HuiNavigationCard
import com.ibm.health.ui.R
import com.ibm.health.ui.separator.EgaDivider
import com.ibm.ibmhealth_ui_common.R as CommonR

internal class NavigationCardItemAdapter : RecyclerView.Adapter<NavigationCardItemAdapter.ViewHolder>() {

    /**
     * Each assignment rebinds every row; no diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    var entries: List<INavigationCardItem> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The ordinal is the view type, so onCreateViewHolder must decode it with the same enum; for
     * example, a NavigationCardError gives 2.
     */
    override fun getItemViewType(position: Int): Int =
        when (entries[position]) {
            is NavigationCardItem -> NavigationCardPresentationViewType.NavigationCardItem
            is NavigationCardError -> NavigationCardPresentationViewType.NavigationCardItemError
            // Matched by equality; with no else branch, this compiles only while the three cases
            // cover every INavigationCardItem.
            NavigationCardItemDivider -> NavigationCardPresentationViewType.NavigationCardItemDivider
        }.ordinal

    /**
     * An ordinal outside the enum makes the lookup fail, getOrNull yields null and requireNotNull
     * throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        requireNotNull(runCatching { NavigationCardPresentationViewType.entries[viewType] }.getOrNull()).let { type ->
            when (type) {
                NavigationCardPresentationViewType.NavigationCardItem -> {
                    val view = parent.inflate(R.layout.ega_navigation_card_item) as HuiNavigationCard
                    ItemAdapterViewHolder(view)
                }
                NavigationCardPresentationViewType.NavigationCardItemError -> {
                    // Wrapping the context applies the warning-block style to this code-built
                    // view.
                    val view = HuiInfoBlock(
                        ContextThemeWrapper(parent.context, R.style.EgaHuiCard_EgaHuiWarningBlock)
                    )
                    ItemErrorAdapterViewHolder(view)
                }
                NavigationCardPresentationViewType.NavigationCardItemDivider -> {
                    val view = EgaDivider(parent.context)
                    ItemDividerAdapterViewHolder(view)
                }
            }
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ItemAdapterViewHolder -> {
                // The cast holds because getItemViewType assigned this holder's type from the same
                // entry.
                val item = entries[position] as NavigationCardItem
                holder.bind(item)
                // Set on every bind, null included, so a recycled card never keeps the previous
                // item's listener.
                holder.itemView.setOnClickListener(item.onItemClickListener?.let { listener -> View.OnClickListener { listener.invoke(item) } })
            }
            is ItemErrorAdapterViewHolder -> holder.bind(entries[position] as NavigationCardError)
            is ItemDividerAdapterViewHolder -> Unit // Dividers need no binding
        }
    }

    override fun getItemCount(): Int = entries.size

    inner class ItemAdapterViewHolder(private val view: HuiNavigationCard) : ViewHolder(view.binding.root) {
        fun bind(item: NavigationCardItem) {
            view.setTitle(item.title)
            view.setRoleDescriptionAndActionHint(testTag = item.testTag)
            item.icon?.let { view.setIconWithTint(it) }
            // Texts are trimmed before display; null stays null.
            view.setBottomText1(item.bottomText1?.trim())
            view.setBottomText2(item.bottomText2?.trim())
            view.setLabelValue1(item.labelValue1?.label?.trim(), item.labelValue1?.value?.trim())
            view.setLabelValue2(item.labelValue2?.label?.trim(), item.labelValue2?.value?.trim())
            view.setLabelValue3(item.labelValue3?.label?.trim(), item.labelValue3?.value?.trim())
        }
    }

    inner class ItemErrorAdapterViewHolder(private val view: HuiInfoBlock) : ViewHolder(view) {
        fun bind(error: NavigationCardError) {
            // The block is created without layout params, so full-width, wrap-height params are
            // assigned here on each bind.
            view.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            view.setMargins(
                CommonR.dimen.ega_grid_three,
                CommonR.dimen.ega_grid_one_half,
                CommonR.dimen.ega_grid_three,
                CommonR.dimen.ega_grid_one
            )
            view.title = error.title
            view.text = error.text
        }
    }

    /**
     * Dividers carry no data, so their margins are set once when the holder is created.
     */
    inner class ItemDividerAdapterViewHolder(private val view: EgaDivider) : ViewHolder(view) {
        init {
            view.setMargins(CommonR.dimen.ega_grid_three)
        }
    }

    /**
     * Sealed so onBindViewHolder's when is checked against exactly these three holder kinds.
     */
    internal sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
