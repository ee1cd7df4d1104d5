/*
 * Shows an alert built from an EgaDialog.Alert model kept in the fragment arguments, while its
 * button callbacks stay outside the bundle. newInstance hands the callbacks to ButtonActionHolder
 * and stores only their UUID. onCreateDialog fetches them back and wires them to the positive and
 * negative buttons, and onDestroy schedules their removal. The title, messages, style and button
 * colors come from the model; a missing or non-Alert model falls back to the default theme and
 * labels.
 */
package com.ibm.health.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringResolver
import com.ibm.health.ui.R
import com.ibm.health.ui.util.getSpanned
import com.ibm.health.ui.util.setAccessibilityHeading
import com.ibm.health.ui.util.setOrHideIfEmpty

import java.util.UUID

import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_cancel_common
import uistrings.com.ibm.health.ui.common.hui_entry_delete_confirmation_yes_label_common

/**
 * Default alert dialog implementation
 */
class AlertDialogFragment : DialogFragment() {

    /**
     * Read lazily from the arguments; when no id was stored it is null, and no actions are fetched
     * or removed.
     */
    private val buttonActionId: UUID? by lazy {
        arguments?.getSerializable(EGA_ARG_BUTTON_ACTIONS_ID) as? UUID
    }

    companion object {
        fun newInstance(dialog: EgaDialog): AlertDialogFragment {
            // Moves the callbacks out of the model and sets them to null there, so the serialized
            // model carries no lambdas and only the UUID goes into the bundle.
            val buttonActionId = ButtonActionHolder.cacheAndNullifyButtonActions(dialog)
            return AlertDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EGA_ARG_DIALOG, dialog)
                    putSerializable(EGA_ARG_BUTTON_ACTIONS_ID, buttonActionId)
                }
                // Copied onto the fragment so that cancelling by back press or outside touch
                // follows the model.
                this.isCancelable = dialog.cancelable
            }
        }

        private const val EGA_ARG_DIALOG = "arg_ega_alert_dialog"
        private const val EGA_ARG_BUTTON_ACTIONS_ID = "arg_ega_button_actiona"
        /**
         * Shared by every instance, so show(FragmentManager) allows one alert at a time per
         * manager.
         */
        private const val DIALOG_TAG = "ALERT_DIALOG"
    }

    /**
     * Creates a new resolver on each access and needs the fragment to be attached to a context.
     */
    val uiStringResolver: UiStringResolver
        get() = UiStringResolver(requireContext())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val egaDialogArg = arguments?.getSerializable(EGA_ARG_DIALOG)
        val dialogModel: EgaDialog.Alert? = egaDialogArg as? EgaDialog.Alert
        val buttonActions = buttonActionId?.let {
            try {
                // Also cancels a removal that an earlier instance's onDestroy scheduled, e.g. when
                // the fragment is recreated within the 3000 ms grace period.
                ButtonActionHolder.getButtonActions(it)
            } catch (exception: IllegalStateException) {
                // The cached actions are no longer available, so the dialog is dismissed.
                dismiss()
                // The dialog is still built and returned below, just without callbacks, so both
                // buttons only dismiss.
                null
            }
        }
        val dialogView = requireActivity().layoutInflater.inflate(
            R.layout.ega_common_dialog_alert,
            null
        )
        val dialog = MaterialAlertDialogBuilder(
            requireActivity(),
            dialogModel?.styleRes ?: R.style.EgaHuiRoundedCornersDialogTheme
        ).run {
            setView(dialogView)
            setButtons(this, dialogModel, buttonActions)
            create()
        }

        // Texts and button styling need the Alert model; with a null model the dialog shows the
        // inflated layout with default labels only.
        dialogModel?.let {
            dialog.applyButtonStylingAndAccessibility(it)
            setModel(dialog, it, dialogView)
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        buttonActionId?.let {
            // Removal is delayed rather than immediate, so a recreated instance can still claim
            // the same actions.
            ButtonActionHolder.removeButtonActions(it)
        }
    }

    /**
     * Shows the dialog unless a dialog with the same tag is already shown.
     */
    fun show(supportFragmentManager: FragmentManager) {
        // A second call while a tagged alert exists returns without showing anything.
        if (supportFragmentManager.findFragmentByTag(DIALOG_TAG) != null) {
            return
        }
        show(supportFragmentManager, DIALOG_TAG)
    }

    private fun setModel(
        dialog: AlertDialog,
        dialogModel: EgaDialog.Alert,
        dialogView: View?
    ) {
        // The title is optional and is marked as an accessibility heading; the first message is
        // always resolved and passed in.
        dialogModel.title?.let { uiString ->
            dialogView?.findViewById<TextView?>(R.id.alertTitle)?.let { titleTextView ->
                titleTextView.text = uiStringResolver.getString(uiString).getSpanned()
                titleTextView.setAccessibilityHeading()
            }
        }

        dialogView?.findViewById<TextView?>(R.id.ega_alert_text1)?.let { textTextView1 ->
            textTextView1.setOrHideIfEmpty(uiStringResolver.getString(dialogModel.message).getSpanned())
        }

        // message2 may be null and is then passed to setOrHideIfEmpty as null.
        dialogView?.findViewById<TextView?>(R.id.ega_alert_text2)?.let { textTextView2 ->
            textTextView2.setOrHideIfEmpty(dialogModel.message2?.let { uiStringResolver.getString(it).getSpanned() })
        }

        if (dialogModel.message2Bold) {
            // Runs after the texts are set and restyles both message views, not only the second.
            setMessage2Bold(dialogView)
        }
    }

    private fun setButtons(
        dialog: MaterialAlertDialogBuilder,
        dialogModel: EgaDialog.Alert?,
        buttonActions: DialogButtonActions?
    ): MaterialAlertDialogBuilder = dialog.run {
        // Missing labels default to the common yes label and the common cancel label.
        setPositiveButton(
                uiStringResolver.getString(
                        dialogModel?.positiveButtonText
                                ?: HuiCommonUiString.hui_entry_delete_confirmation_yes_label_common
                )
        ) { _, _ ->
            dismiss()
            // Dismisses first, then runs the cached callback with this fragment as its argument.
            buttonActions?.let { it.positiveAction?.invoke(this@AlertDialogFragment) }
        }.setNegativeButton(
                uiStringResolver.getString(
                        dialogModel?.negativeButtonText ?: HuiCommonUiString.hui_cancel_common
                )
        ) { _, _ ->
            dismiss()
            buttonActions?.let { it.negativeAction?.invoke(this@AlertDialogFragment) }
        }
    }

    private fun AlertDialog.applyButtonStylingAndAccessibility(
        dialogModel: EgaDialog
    ): AlertDialog {
        // Button lookup and styling are deferred into doOnShow; the positive and negative colors
        // come from the model as color resource ids.
        return doOnShow {
            getButton(AlertDialog.BUTTON_POSITIVE).apply {
                setTextColor(ContextCompat.getColor(context, dialogModel.positiveActionColor))
                // The parameter has the general EgaDialog type, so the bold flag applies only when
                // the model is an Alert.
                if (dialogModel is EgaDialog.Alert && dialogModel.isPositiveButtonBold) {
                    typeface =
                            ResourcesCompat.getFont(context, com.ibm.ibmhealth_ui_common.R.font.ega_text_semibold)
                }
            }

            getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(
                            context,
                            dialogModel.negativeActionColor
                    )
            )

            disableButtonScrolling()
            setAccessibilityHeadingOnTitle()
        }
    }

    private fun setMessage2Bold(dialogView: View?) {
        dialogView?.findViewById<TextView?>(R.id.ega_alert_text1)?.setTextAppearance(R.style.EgaText_Body_Text_02)
        dialogView?.findViewById<TextView?>(R.id.ega_alert_text2)?.setTextAppearance(R.style.EgaText_Semibold)
    }
}
