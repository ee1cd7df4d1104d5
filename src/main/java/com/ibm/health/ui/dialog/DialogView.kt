package com.ibm.health.ui.dialog

/** A screen that shows [EgaDialog]s over itself; [com.ibm.health.ui.CommonBaseFragment] is one. */
interface DialogView {
    fun showDialog(dialog: EgaDialog)
}
