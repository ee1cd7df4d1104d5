/*
 * Inflates a header layout into this LinearLayout through view binding and offers setters that
 * show, hide or configure its title, description, header image, info button, bottom spacer and
 * popup menu. Most child views are read through getters on the binding, so binding has to be
 * assigned in init before any of them is touched. Construction applies the title and subtitle XML
 * attributes, marks the title as an accessibility heading and requests focus on it. Whether the
 * menu popup is open is saved in a ViewActivationState, and on restore a posted click reopens it.
 */
package com.ibm.health.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.ibm.health.ui.databinding.EgaHuiActionHeaderBinding
import com.ibm.health.ui.popupmenu.EgaPopupMenu
import com.ibm.health.ui.util.readAttributes
import com.ibm.health.ui.util.setOrHideIfEmpty
import com.ibm.health.ui.util.setAccessibilityHeading
import com.ibm.health.ui.util.requestAccessibilityFocus
import com.ibm.health.ui.util.setActionLabel
import com.ibm.health.ui.util.ViewActivationState

import kotlinx.coroutines.CoroutineScope

/**
 * Header view with a title, an optional description, header image, info button and popup menu.
 */
public class HuiActionHeaderView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init; every child getter below reads through it.
     */
    private val binding: EgaHuiActionHeaderBinding
    internal val title: TextView
        get() = binding.huiActionHeaderTitle
    internal val description: TextView
        get() = binding.huiActionHeaderDescription
    internal val headerImage: ImageView
        get() = binding.huiActionHeaderTitleImage
    internal val menu: EgaPopupMenu
        get() = binding.huiActionHeaderMenu
    private val headerInfo: ImageView
        get() = binding.huiActionHeaderInfo
    internal val bottomSpacing: Space
        get() = binding.huiActionHeaderBottomSpacing

    init {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true the inflated root is added to this view as its first child, which
        // is the child that setPadding pads.
        binding = EgaHuiActionHeaderBinding.inflate(inflater, this, true)
        // Runs only when XML attributes exist; title and subtitle go through the same public
        // setters that callers use.
        attrs?.readAttributes(R.styleable.HuiActionHeaderView, context) {
            setTitle(getString(R.styleable.HuiActionHeaderView_ega_title))
            setDescription(getString(R.styleable.HuiActionHeaderView_ega_subtitle))
        }
        title.setAccessibilityHeading()
        title.requestAccessibilityFocus()
    }

    public fun setTitle(titleText: String?) {
        title.setOrHideIfEmpty(titleText)
    }

    /**
     * Reads the text back from the TextView, so it returns an empty string when no title was ever
     * set.
     */
    public fun getTitle(): String = title.text.toString()

    public fun setTitleContentDescription(titleContentDescription: String?) {
        // A null argument leaves the current description in place rather than clearing it; the two
        // menu setters below behave the same way.
        titleContentDescription ?: return

        title.contentDescription = titleContentDescription
    }

    public fun setMenuContentDescription(menuContentDescription: String?) {
        menuContentDescription ?: return

        menu.contentDescription = menuContentDescription
    }

    public fun setMenuActionLabel(actionLabel: String?) {
        actionLabel ?: return

        menu.setActionLabel(actionLabel)
    }

    public fun setDescription(descriptionText: String?) {
        description.setOrHideIfEmpty(descriptionText, description)
    }

    public fun setDescriptionIcon(icon: Drawable?) {
        // Puts the icon on the right-hand side and sets the other three sides to null, so a null
        // icon removes every compound drawable.
        description.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
    }

    public fun setHeaderImage(drawable: Drawable? = null) {
        // A null drawable, which is the default, uses GONE so the image takes no layout space.
        if (drawable == null) {
            headerImage.visibility = GONE
        } else {
            headerImage.visibility = VISIBLE
            headerImage.setImageDrawable(drawable)
        }
    }

    public fun setHeaderScreenreaderFocusable(focusable: Boolean = true) {
        // The same flag is set on both title and description, so passing false affects the two
        // together.
        ViewCompat.setScreenReaderFocusable(title, focusable)
        ViewCompat.setScreenReaderFocusable(description, focusable)
    }

    public fun setInfoButtonAction(onClickListener: ((View) -> Unit)?) {
        // The info button is visible only while a listener exists, so passing null both hides it
        // and clears its listener.
        headerInfo.visibility = if (onClickListener != null) View.VISIBLE else View.GONE
        // Wraps the lambda in a View.OnClickListener; a null lambda passes null, which removes the
        // previous listener.
        headerInfo.setOnClickListener(onClickListener?.let { OnClickListener { onClickListener(it) } })
    }

    public fun setBottomSpaceHeight(height: Int) {
        with(bottomSpacing) {
            // Calls requestLayout only when the height changes, so calling
            // setBottomSpaceHeight(16) twice requests one layout pass.
            if (layoutParams.height != height) {
                layoutParams.height = height
                requestLayout()
            }
        }
    }

    public fun setBottomSpaceVisibility(visibility: Boolean) {
        bottomSpacing.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    public fun setPopupItems(items: List<EgaPopupMenu.Item>) {
        menu.items = items
        // An empty list hides the menu button because there would be nothing to pick.
        menu.visibility = if (items.isEmpty()) GONE else VISIBLE
    }

    public fun setMenuVisibility(visible: Boolean) {
        menu.visibility = if (visible) View.VISIBLE else View.GONE
    }

    public fun dismissMenuPopup() {
        menu.dismissPopup()
    }

    public fun setPopupItemAction(onItemClickListener: (EgaPopupMenu.Item) -> Unit) {
        menu.setOnItemClickListener(onItemClickListener)
    }

    /**
     * Does not pad this LinearLayout. It pads the first child instead, replacing left and right
     * with the fixed side dimension and keeping top and bottom, so setPadding(0, 8, 0, 4) gives
     * side, 8, side, 4. The ?. skips the call while there is no child.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val sidePadding = context.resources.getDimensionPixelSize(
            com.ibm.ibmhealth_ui_common.R.dimen.ega_hui_header_padding_sides
        )
        getChildAt(0)?.setPadding(sidePadding, top, sidePadding, bottom)
    }

    /**
     * Wraps the parent state together with whether the popup is showing, so that
     * onRestoreInstanceState can reopen it.
     */
    override fun onSaveInstanceState(): Parcelable =
        ViewActivationState(super.onSaveInstanceState(), menu.isMenuShowing())

    /**
     * Handle any persisted state.
     *
     * Current state will include whether the menu is opened.
     * This handles restoring the menu to the open state.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is ViewActivationState) {
            // The click is posted, so it runs from the message queue after the restore call
            // returns.
            if (state.isActivated) post { menu.callOnClick() }
            // Super gets back the unwrapped state that it produced in onSaveInstanceState.
            super.onRestoreInstanceState(state.parentState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Sets the screen reader focus to the title view.
     *
     * If [forceWithScope] is provided then the request will even happen even when
     * TalkBack is not enabled.
     */
    public fun requestTitleAccessibilityFocus(forceWithScope: CoroutineScope? = null) {
        title.requestAccessibilityFocus(forceWithScope)
    }

    /**
     * Gets the bottom of the title text, relative to this view.
     */
    public fun getTitleBottom(): Int {
        // Adds the parent's top to bring title.bottom into the parent's parent coordinates, then
        // subtracts bottom padding so the value marks where the text area ends. For example, a
        // bottom of 120, a parent top of 16 and a padding of 8 give 128.
        return title.bottom + (title.parent as View).top - title.paddingBottom
    }
}
