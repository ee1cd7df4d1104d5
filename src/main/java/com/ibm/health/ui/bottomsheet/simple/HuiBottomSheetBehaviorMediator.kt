/*
 * Watches a Material BottomSheetBehavior and keeps the sheet either fully expanded or gone. A drag
 * that ends at or past halfway down hides the sheet, or first asks for confirmation, while a
 * shorter drag snaps back up. attachTo must run first, because setSwipeEnabled does nothing while
 * the behavior reference is still null.
 */
package com.ibm.health.ui.bottomsheet.simple

import android.content.res.Resources
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.ibm.health.common.android.utils.androidDeps
import com.ibm.ibmhealth_ui_common.R

class HuiBottomSheetBehaviorMediator(
    private val getDelegate: () -> HuiBottomSheetDelegate,
    private val onClose: () -> Unit,
    private val showConfirmationDialogOnClose: () -> Unit,
    private val topOffset: Int = androidDeps.resourceProvider.getDimensionPixelSize(R.dimen.ega_bottomsheet_margin_top)
) : BottomSheetCallback() {

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Set from the most recent onSlide, which decides how onStateChanged treats the next settling
     * or collapsed state.
     */
    private var slideCloseTriggered: Boolean = false

    fun attachTo(behavior: BottomSheetBehavior<View>) {
        bottomSheetBehavior = behavior
        behavior.addBottomSheetCallback(this)
        behavior.isHideable = true
        // With a peek height of 0 the collapsed sheet is not visible at all, so onStateChanged
        // never lets it stay collapsed.
        behavior.peekHeight = 0
        behavior.state = STATE_EXPANDED
        setSwipeEnabled(true)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when {
            (
                newState == BottomSheetBehavior.STATE_SETTLING ||
                    newState == BottomSheetBehavior.STATE_COLLAPSED
                ) && slideCloseTriggered -> bottomSheetBehavior?.apply {
                state = when {
                    // If confirmation is needed, the dialog is shown and the sheet is pushed back
                    // to expanded. Otherwise it is hidden, and the resulting STATE_HIDDEN call
                    // runs onClose.
                    getDelegate().shouldShowConfirmationAlertBeforeCancelling() -> {
                        showConfirmationDialogOnClose()
                        STATE_EXPANDED
                    }
                    else -> STATE_HIDDEN
                }
            }
            (
                newState == BottomSheetBehavior.STATE_SETTLING ||
                    newState == BottomSheetBehavior.STATE_COLLAPSED
                ) && !slideCloseTriggered ->
                bottomSheetBehavior?.apply {
                    state = STATE_EXPANDED
                }
            // Only reaching the hidden state closes the sheet, whether it got there by a drag or
            // through the branch above.
            newState == STATE_HIDDEN -> onClose()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // slideOffset is 1 when expanded and falls towards 0 and below as the sheet moves down.
        // For example, 0.4 marks a close and 0.7 does not.
        slideCloseTriggered = slideOffset <= 0.5f
    }

    fun setSwipeEnabled(isEnabled: Boolean) {
        bottomSheetBehavior?.isDraggable = isEnabled
        // When dragging is allowed, the sheet leaves topOffset free at the top, for example 2400 −
        // 48 = 2352 px. When dragging is off, it may use the full screen height.
        bottomSheetBehavior?.maxHeight = Resources.getSystem().displayMetrics.heightPixels - (if (isEnabled) topOffset else 0)
    }
}
