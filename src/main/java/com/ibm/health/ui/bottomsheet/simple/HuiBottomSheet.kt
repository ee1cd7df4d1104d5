/*
 * Declares how a simple bottom sheet is configured: its title texts and their visibility, the
 * bottom color, the action button, an optional right-hand button, and the scrolling content view.
 */
package com.ibm.health.ui.bottomsheet.simple

import android.view.View

@Suppress("unused", "TooManyFunctions")
interface HuiBottomSheet {

    fun setInnerTitleVisibility(visible: Boolean)

    fun configureBottomViewColor(colorResId: Int)

    fun configureTitle(title: String? = null)

    fun setTitleVisibility(visible: Boolean)

    /**
     * Only title has to be meaningful for a plain sheet, since every argument has a default;
     * titleMaxLines falls back to the companion's 4.
     */
    fun configureTopView(title: String? = null, innerTitle: String? = null, subtitle: String? = null, titleMaxLines: Int = DEFAULT_TITLE_MAX_LINES)

    fun configureActionButtonText(textResId: Int)

    fun configureActionButtonIcon(iconResId: Int)

    fun setRightButtonIcon(drawableRes: Int)

    fun setRightButtonAction(action: () -> Unit)

    /**
     * contentBottomView is optional, and hasInputField is false unless a caller passes it.
     */
    fun setContentView(scrollView: View, contentBottomView: View? = null, hasInputField: Boolean = false)

    fun configureActionButtonLoading()

    fun setRightButtonVisible(visible: Boolean)

    companion object {
        private const val DEFAULT_TITLE_MAX_LINES = 4
    }
}
