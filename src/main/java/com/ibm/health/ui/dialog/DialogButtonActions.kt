package com.ibm.health.ui.dialog

import androidx.fragment.app.DialogFragment

/**
 * The button actions of an [EgaDialog], kept apart from the model by [ButtonActionHolder] so the
 * model can go into a Bundle.
 */
data class DialogButtonActions(
    val positiveAction: ((dialog: DialogFragment) -> Unit)? = null,
    val negativeAction: ((dialog: DialogFragment) -> Unit)? = null,
    val neutralAction: ((dialog: DialogFragment) -> Unit)? = null,
    val cancelAction: ((dialog: DialogFragment) -> Unit)? = null,
)
