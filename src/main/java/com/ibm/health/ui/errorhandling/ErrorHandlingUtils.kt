package com.ibm.health.ui.errorhandling

import androidx.fragment.app.DialogFragment
import com.ibm.health.common.utils.UiString
import com.ibm.ibmhealth_ui_common.R
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_cancel_common

/**
 * Helper function that returns the text resource for a negative button if the parameter isn't null.
 */
fun getNegativeButtonText(
    negativeAction: ((DialogFragment) -> Unit)?,
): Int? {
    // A null action gives null, so dialogs without a negative action get no negative button text.
    return negativeAction?.let { R.string.hui_cancel_common }
}

/**
 * Helper function that returns the text for a negative button if the parameter isn't null.
 */
fun getNegativeButtonTextUiString(
    negativeAction: ((DialogFragment) -> Unit)?,
): UiString? {
    return negativeAction?.let { HuiCommonUiString.hui_cancel_common }
}

/**
 * Calculates if the dialog should be cancelable or not according to the actions.
 */
fun dialogShouldBeCancelable(
    positiveAction: ((DialogFragment) -> Unit)?,
    negativeAction: ((DialogFragment) -> Unit)?,
): Boolean {
    // Either action being non-null makes the dialog non-cancelable; only both null gives true.
    return positiveAction == null && negativeAction == null
}
