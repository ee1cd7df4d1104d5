/*
 * A square button that opens a drop-down PopupWindow listing Item rows, which a
 * ListPopupWindowAdapter renders. Assigning items passes the list to the adapter and hides the
 * button while the list is empty. Each click calls getPopup, which sets up the one popup instance
 * again and sizes its width to the widest measured row. The popup is then shown anchored to the
 * button. Row clicks go through the adapter's callback. That callback dismisses the popup and
 * forwards only enabled items to the caller's listener.
 */
package com.ibm.health.ui.popupmenu

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.ibm.health.ui.R

class EgaPopupMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    var items: List<Item>
        get() = listPopupWindowAdapter.items
        set(value) {
            listPopupWindowAdapter.items = value
            // The adapter's getCount reads its items list directly, so this notify call is what
            // makes an attached ListView rebind its rows.
            listPopupWindowAdapter.notifyDataSetChanged()
            // GONE removes the button from layout entirely. Any non-empty list makes it visible
            // again.
            visibility = if (value.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    private var popup: PopupWindow
    private var listView: ListView
    private val listPopupWindowAdapter: ListPopupWindowAdapter

    init {
        popup = PopupWindow(context, attrs, defStyleAttr)
        listView = object : ListView(context) {}
        // Lets the clickable row containers take focus, because row clicks are handled on each
        // container and not through the ListView's item click.
        listView.itemsCanFocus = true

        listPopupWindowAdapter = ListPopupWindowAdapter(context, R.layout.ega_common_popup_item)

        setupButton()
    }

    private fun setupButton() {
        // Skipped in the layout editor preview, so there the button gets no size, highlight or
        // click listener.
        if (!isInEditMode) {
            val lwidth = context.resources.getDimension(
                com.ibm.ibmhealth_ui_common.R.dimen.ega_grid_three)
                .toInt()
            // Width and height both come from ega_grid_three, which makes the button square, and
            // the weight is 1.
            layoutParams = LinearLayout.LayoutParams(lwidth, lwidth, 1f)
            foreground =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ega_keyboard_highlight_selector
                )
            setOnClickListener {
                // The x offset is ega_grid_one_half and the y offset is 0. END gravity aligns the
                // popup to the button's end edge.
                getPopup().showAsDropDown(
                    this,
                    context.resources.getDimension(
                    com.ibm.ibmhealth_ui_common.R.dimen.ega_grid_one_half).toInt(),
                    0,
                    Gravity.END
                )
            }
        }
    }

    /**
     * Every call applies these settings again to the same popup and list view, so the width always
     * matches the current items.
     */
    private fun getPopup(): PopupWindow {
        popup.isFocusable = true
        // An empty list would measure to 0, but the button is hidden in that case.
        popup.width = measureContentWidth(listPopupWindowAdapter)
        popup.height = WindowManager.LayoutParams.WRAP_CONTENT
        popup.elevation =
            context.resources.getDimension(
                com.ibm.ibmhealth_ui_common.R.dimen.ega_grid_one)

        popup.setBackgroundDrawable(
            ContextCompat.getDrawable(
            context,
            R.drawable.ega_common_popupmenu_bg)
        )
        listView.divider = null
        listView.adapter = listPopupWindowAdapter
        popup.contentView = listView
        // Draws the popup over the button instead of below it.
        popup.overlapAnchor = true

        return popup
    }

    // Width of the widest item view, so the popup fits its content
    private fun measureContentWidth(adapter: ListPopupWindowAdapter): Int {
        var maxWidth = 0
        var itemView: View? = null
        var itemType = 0
        var vParent: ViewGroup? = null

        // UNSPECIFIED lets each row report its natural width, regardless of its MATCH_PARENT
        // layout params.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val count = adapter.count

        for (index in 0 until count) {
            val positionType = adapter.getItemViewType(index)
            // A row view is reused only while the view type stays the same. The adapter does not
            // override getItemViewType, so a single view is recycled for all rows.
            if (positionType != itemType) {
                itemType = positionType
                itemView = null
            }

            if (vParent == null) {
                vParent = FrameLayout(context)
            }

            // Passing the previous view as convertView makes the adapter rebind it. For example,
            // rows measuring 120, 200 and 150 pixels give 200.
            itemView = adapter.getView(index, itemView, vParent)
            itemView.measure(widthMeasureSpec, heightMeasureSpec)

            val itemWidth = itemView.measuredWidth

            if (itemWidth > maxWidth) {
                maxWidth = itemWidth
            }
        }
        return maxWidth
    }

    /**
     * containerInsetLeft and iconMarginRight are dimension resource ids, which the adapter
     * resolves to pixels.
     */
    data class Item constructor(
        @StringRes val textRes: Int,
        @DrawableRes val iconRes: Int,
        val isEnabled: Boolean = true,
        @DimenRes val containerInsetLeft: Int = com.ibm.ibmhealth_ui_common.R.dimen.ega_grid_one_half,
        @DimenRes val iconMarginRight: Int = com.ibm.ibmhealth_ui_common.R.dimen.ega_grid_three
    )

    @SuppressLint("AccessibilityIncompatibleContentDescription")
    fun setOnItemClickListener(onClickListener: ((item: Item) -> Unit)?) {
        /**
         * Each call replaces the adapter's callback. Even with a null listener, enabled items
         * still dismiss the popup. Clicking a disabled item does nothing and leaves the popup
         * open.
         */
        listPopupWindowAdapter.setOnItemClickListener = { item ->
            if (item.isEnabled) {
                popup.dismiss()
                onClickListener?.invoke(item)
            }
        }
    }

    fun setColor(@ColorInt colorInt: Int) {
        // The tint applies to the button's background only.
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(colorInt))
    }

    fun isMenuShowing(): Boolean {
        return popup.isShowing
    }

    fun dismissPopup() {
        popup.dismiss()
    }
}
