/*
 * Lays out a toolbar whose title, icon, popup menu and close button are positioned by hand in
 * onLayout, using coordinates computed from the device screen width. Public setters fill in the
 * title, icon and menu, and switch the trailing slot between the popup menu and a close button.
 * Saved state records whether the popup menu was open, and restoring posts a click on the menu to
 * reopen it.
 */
package com.ibm.health.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.ibm.health.ui.databinding.EgaHuiCenteredToolbarBinding
import com.ibm.health.ui.popupmenu.EgaPopupMenu
import com.ibm.health.ui.util.ScreenUtil
import com.ibm.health.ui.util.ViewActivationState

class HuiCenteredToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    Toolbar(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout with this toolbar as parent, so the child views below exist before any
     * other member reads them.
     */
    private val binding = EgaHuiCenteredToolbarBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read once at construction; every position in onLayout is measured against this screen width,
     * not the toolbar's own width.
     */
    private var screenWidth = ScreenUtil.getScreenSize(context).x
    val title: TextView = binding.egaToolbarTitle
    val icon: ImageView = binding.egaToolbarIcon
    val menu: EgaPopupMenu = binding.egaToolbarMenu
    val close: ImageView = binding.egaToolbarClose

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Centers the icon on the screen: with a width of 1080 and an icon 96 wide, x is 540 - 48
        // = 492.
        icon.x = (screenWidth / 2 - icon.width / 2).toFloat()
        val contentInsets = context.resources.getDimension(com.ibm.ibmhealth_ui_common.R.dimen.ega_default_content_inset_horizontal)
        // Shifts the EgaPopupMenu on the right side of the HuiCenteredToolbar by one grid unit.
        val continueDimension = context.resources.getDimension(com.ibm.ibmhealth_ui_common.R.dimen.ega_grid_one)
        // Right-aligns the menu inside the content inset, then pushes it outward by the grid unit,
        // e.g. 1080 - 96 - 48 + 24 = 960.
        menu.x = screenWidth - menu.width - contentInsets + continueDimension
        close.x = screenWidth - close.width - contentInsets
        // Mirrors the title's left offset on the right so the text area sits centered: a left of
        // 120 on a 1080 screen gives a width of 840.
        val titleWidth = screenWidth - title.left - title.left

        // Set specific width for center alignment
        if (title.measuredWidth != titleWidth) {
            // Assigning layoutParams requests another layout, so the check above lets this happen
            // only while the measured width still differs.
            title.layoutParams = title.layoutParams.apply { width = titleWidth }
        }
    }

    /* ************************************************************************************************************************************************/
    /* Public api */
    /* ************************************************************************************************************************************************/

    fun setPopupItems(items: List<EgaPopupMenu.Item>) {
        menu.items = items
        // An empty list hides the menu entirely instead of showing an empty trigger.
        menu.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setPopupItemAction(onItemClickListener: (EgaPopupMenu.Item) -> Unit) {
        menu.setOnItemClickListener(onItemClickListener)
    }

    fun setCloseButtonAndAction(closeAction: (() -> Unit)?) {
        // A non-null close action replaces the menu with the close button; a null action hides the
        // close button and shows the menu again only if it has items.
        menu.visibility =
            if (closeAction != null || menu.items.isEmpty()) View.GONE else View.VISIBLE
        close.visibility = if (closeAction != null) View.VISIBLE else View.GONE
        // With a null action the listener is still set, but clicking it does nothing.
        close.setOnClickListener { closeAction?.invoke() }
    }

    fun setTitleText(title: CharSequence?) {
        this.title.text = title
    }

    override fun setTitleTextColor(color: Int) {
        title.setTextColor(color)
    }

    fun setIcon(drawable: Drawable?) {
        // Tint and alpha are applied to the drawable itself before it is shown; a null drawable
        // just clears the image.
        drawable?.let {
            it.setTint(ContextCompat.getColor(context, ICON_COLOR))
            it.alpha = resources.getInteger(R.integer.ega_hui_header_icon_alpha)
        }
        icon.setImageDrawable(drawable)
    }

    /* ************************************************************************************************************************************************/
    /* Popup Menu state saving */
    /* ************************************************************************************************************************************************/

    override fun onSaveInstanceState(): Parcelable =
        ViewActivationState(super.onSaveInstanceState(), menu.isMenuShowing())

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is ViewActivationState) {
            if (state.isActivated) {
                // Reopens the menu by clicking it, posted to the view's message queue so it runs
                // after this restore has returned.
                post { menu.callOnClick() }
            }
            // Unwraps the parent state that was wrapped on save; any other Parcelable goes to the
            // superclass unchanged.
            super.onRestoreInstanceState(state.parentState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    companion object {
        private val ICON_COLOR = com.ibm.ibmhealth_ui_common.R.color.ega_hui_onBrandBase
    }
}
