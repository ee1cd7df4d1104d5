package com.ibm.health.ui.dialog

/**
 * A fragment, activity or application in a dialog's hierarchy that hears which dialog was
 * answered, see forwardDialogClickAction.
 */
interface DialogListener {
    fun onDialogAction(dialogId: Int, tag: String)
}
