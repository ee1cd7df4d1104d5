package com.ibm.health.ui.bottomsheet

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import com.ibm.health.ui.HuiRecyclerAwareNestedScrollView
import com.ibm.health.ui.R
import com.ibm.health.ui.dialog.EgaDialog
import com.ibm.health.ui.util.isValidForFocus
import com.ibm.health.ui.util.withAllChildren

/**
 * Callbacks for Fragments that are shown as content of a [BottomSheet].
 *
 * [shouldFragmentHandleBackPress], [shouldShowConfirmationAlertBeforeBackPress] and
 * [shouldShowConfirmationAlertBeforeCancelling] return false by default.
 */
interface BottomSheetDelegate {

    /**
     * Called when the FAB of the hosting [BottomSheet] is clicked.
     */
    fun onBottomSheetFabClicked(bottomSheet: BottomSheet): Boolean

    /**
     * Triggered when the BottomSheet is dismissed by a user action.
     */
    fun onBottomSheetDismissActionTriggered(){}

    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Use onBottomSheetDestroyed for configuration changes or onDismissActionTriggered for the rest")
    fun onBottomSheetDismissed() {}

    /**
     * Triggered when the BottomSheet is destroyed or a configuration change happens.
     */
    fun onBottomSheetDestroyed(){}

    /**
     * By default, close dismisses every overlay through the confirmation path and returns true to
     * mark the click as handled.
     */
    fun onBottomSheetCloseClicked(bottomSheet: BottomSheet): Boolean {
        // Dismisses all overlays, asking for confirmation where needed
        bottomSheet.dismissAllOverlaysWithConfirmation()
        return true
    }

    /**
     * Called when back is pressed and the fragment should handle the event.
     */
    fun onBottomSheetBackPressed(){ }

    /**
     * Interface properties have no backing field, so this getter builds a new DiscardChangesDialog
     * on each read and the setter discards what is assigned.
     */
    var dialog: EgaDialog
        get() = EgaDialog.DiscardChangesDialog()
        set(value) {}

    /**
     * Returns false by default.
     */
    fun shouldFragmentHandleBackPress(): Boolean = false

    /**
     * Returns false by default.
     */
    fun shouldShowConfirmationAlertBeforeCancelling(): Boolean = false

    /**
     * Returns false by default.
     */
    fun shouldShowConfirmationAlertBeforeBackPress(): Boolean = false

    /**
     * Method called after the user confirmed the dismissal in the confirmation dialog.
     * @param triggeredFromBackpress whether the call was triggered as a result of confirming to dismiss the sheet
     * after the user pressed back.
     */
    fun onDismissedAfterConfirmation(triggeredFromBackpress: Boolean) {}

    /**
     * Null when the parent fragment isn't a BottomSheet.
     */
    @MainThread
    fun Fragment.bottomSheet(): BottomSheet? = parentFragment as? BottomSheet

    /**
     * Does nothing when the fragment has no such scroll view, or when the parent fragment has no
     * view.
     */
    @MainThread
    fun Fragment.setConditionalFocusWithNestedScrollView() {
        val scrollViewList = this.view?.withAllChildren?.filterIsInstance(HuiRecyclerAwareNestedScrollView::class.java)
        // Only the first HuiRecyclerAwareNestedScrollView of the fragment is handled
        val scrollView = scrollViewList?.firstOrNull()
        // Rechecked on every layout because the content height can change. The elvis return stops
        // here when there is no scroll view.
        scrollView?.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            // Focusable only while its content can be scrolled
            view.isFocusable = view.canScrollVertically(1) || view.canScrollVertically(-1)
        } ?: return

        // Searched in the parent's view because the FAB belongs to the hosting sheet, not to this
        // fragment.
        val parentChildren = parentFragment?.view?.withAllChildren ?: return
        val bottomSheetFab = parentChildren.find {
            it.id == R.id.ega_bottomsheet_fab
        }
        val headerTitle = parentChildren.find {
            it.id == R.id.ega_bottomsheet_header_title
        }
        // The focus target is chosen again on each FAB layout, because its focus validity can
        // change.
        bottomSheetFab?.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            scrollView.setFocusSearchForBottomSheet(
                    Pair(
                            null,
                            if (view.isValidForFocus()) {
                                bottomSheetFab
                            } else {
                                headerTitle
                            }
                    )
            )
        }
    }

    /**
     * No effect when the fragment isn't hosted in a BottomSheet.
     */
    @MainThread
    fun Fragment.bottomSheetBarState(bottomBarState: BottomSheet.BottomBarState) {
        this.bottomSheet()?.bottomBarState = bottomBarState
    }
}
