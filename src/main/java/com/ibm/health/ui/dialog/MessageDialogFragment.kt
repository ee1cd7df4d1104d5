/*
 * Shows a message dialog described by a MessageDialog passed in through MessageDialogFragmentNav
 * arguments, and reports how it was closed. onCreateDialog reads the model, resolves its UiString
 * texts and builds a Material alert dialog. Each button publishes its own MessageDialogResult
 * through setScreenResult, and onCancel publishes CANCELLED.
 */
package com.ibm.health.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ibm.health.common.navigation.android.getArgs
import com.ibm.health.common.utils.UiStringResolver
import com.ibm.health.ui.navigation.ScreenResultType
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.util.getSpanned

/**
 * A utility [DialogFragment] class that only displays a title, message, and up to three buttons.
 */
open class MessageDialogFragment : DialogFragment(), ScreenResultType<MessageDialogResult> {

    /**
     * Lazy, so the arguments are read on first use in onCreateDialog rather than at construction;
     * open so a subclass can supply the model another way.
     */
    protected open val dialogModel: MessageDialog by lazy {
        getArgs<MessageDialogFragmentNav>().dialog
    }

    /**
     * Builds a new resolver on each access; requireContext throws if the fragment is not attached.
     */
    val uiStringResolver: UiStringResolver get() = UiStringResolver(requireContext())

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With false, back presses do not dismiss the dialog, so onCancel never runs and CANCELLED
        // is never reported.
        setCancelable(dialogModel.cancelable)
        val alert = MaterialAlertDialogBuilder(activity as FragmentActivity, dialogModel.styleRes)
            .setIcon(
                if (dialogModel.iconRes > 0) {
                    // iconRes defaults to 0, so only positive IDs are looked up; otherwise no icon
                    // is set.
                    activity?.let { ContextCompat.getDrawable(it, dialogModel.iconRes) }
                } else null
            ).setTitle(dialogModel.title?.let(uiStringResolver::getString))
            .setMessage(
                dialogModel.message?.let {
                    // messageCodes is joined directly to the resolved text before spanning, e.g.
                    // "Failed" + " (E12)" gives "Failed (E12)"; with a null message the codes are
                    // not shown.
                    uiStringResolver.getString(it) + dialogModel.messageCodes
                }?.getSpanned()
            )
            .setPositiveButton(
                dialogModel.positiveButtonText?.let(uiStringResolver::getString)
            ) { _, _ -> setScreenResult(MessageDialogResult.POSITIVE) }
            .setNegativeButton(
                dialogModel.negativeButtonText?.let(uiStringResolver::getString)
            ) { _, _ -> setScreenResult(MessageDialogResult.NEGATIVE) }
            .setNeutralButton(
                dialogModel.neutralButtonText?.let(uiStringResolver::getString)
            ) { _, _ -> setScreenResult(MessageDialogResult.NEUTRAL) }
            .create()

        // Touches outside never dismiss, even when cancelable, leaving the buttons or back as the
        // only ways out.
        alert.setCanceledOnTouchOutside(false)

        alert.applyButtonStylingAndAccessibility(
            dialogModel.positiveActionColor,
            dialogModel.negativeActionColor,
        )

        return alert
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs after the base handling, so a cancel by back press still reaches the result
        // listener.
        setScreenResult(MessageDialogResult.CANCELLED)
    }
}
