package com.ibm.health.ui.bottomsheet.simple

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.annotations.Continue

/**
 * Callbacks of the content of a HuiBaseBottomSheetFragment (the content fragment, or the sheet
 * itself).
 */
interface HuiBottomSheetDelegate {

    /** Called when the action button is clicked; true closes every overlay. */
    fun onActionButtonClicked(): Boolean

    /**
     * Called before the sheet closes through close ([isBackPress] false) or back ([isBackPress]
     * true). [Continue] lets it close; anything else keeps it open.
     */
    fun onDismiss(isBackPress: Boolean): Abortable = Continue

    /** True asks the user to confirm before the sheet is closed. */
    fun shouldShowConfirmationAlertBeforeCancelling(): Boolean = false

    /** True asks the user to confirm before back leaves the sheet. */
    fun shouldShowConfirmationAlertBeforeBackPress(): Boolean = false
}
