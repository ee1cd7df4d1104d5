/*
 * Shows a Material alert dialog that confirms deleting a data pool, filling a custom layout from
 * an EgaDialog.DeleteDataPool passed in the fragment arguments. Button actions are not put in the
 * arguments. Instead, newInstance hands the dialog to ButtonActionHolder and stores the returned
 * UUID. onCreateDialog looks the actions up by that UUID, and onDestroy removes them. Each button
 * dismisses the fragment first and then calls its action with this fragment.
 */
package com.ibm.health.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ibm.health.common.utils.UiStringResolver
import com.ibm.health.ui.R
import com.ibm.health.ui.util.getSpanned
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_cancel_common
import uistrings.com.ibm.health.ui.common.hui_entry_delete_confirmation_yes_label_common
import java.util.UUID

class DeleteDataPoolDialogFragment : DialogFragment() {

    /**
     * This is null when the arguments are missing or the stored value is not a UUID. In that case
     * no actions are looked up or removed.
     */
    private val buttonActionId: UUID? by lazy {
        arguments?.getSerializable(EGA_ARG_BUTTON_ACTIONS_ID) as? UUID
    }

    /**
     * A new resolver is built on each access from requireContext(), so it can only be used while
     * the fragment is attached.
     */
    val uiStringResolver: UiStringResolver
        get() = UiStringResolver(requireContext())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This is null when there is no activity. The model is then not applied and the builder
        // gets a null view.
        val rootView = activity?.layoutInflater?.inflate(R.layout.ega_common_dialog_delete, null)
        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.EgaHuiRoundedCornersDialogTheme)

        val dialogModel = arguments?.getSerializable(EGA_ARG_DIALOG) as? EgaDialog.DeleteDataPool
        // If the holder throws IllegalStateException, the fragment dismisses itself and builds the
        // buttons with no actions, so they only close the dialog.
        val buttonActions = try {
            buttonActionId?.let { ButtonActionHolder.getButtonActions(it) }
        } catch (e: IllegalStateException) {
            dismiss()
            null
        }

        // The title, texts and icon are filled only when both the model and the inflated layout
        // exist.
        if (dialogModel != null && rootView != null) {
            setModel(rootView, dialogModel)
        }

        builder.setView(rootView)
        setButtons(builder, dialogModel, buttonActions)

        // Button colors are applied when the dialog is shown, not when it is built here.
        return applyButtonStyling(builder.create(), dialogModel)
    }

    private fun setModel(
        rootView: View,
        dialogModel: EgaDialog.DeleteDataPool
    ) {
        // The title is optional. The message, relevant and dataPool texts are always set and
        // rendered as spanned text.
        dialogModel.title?.let { rootView.findViewById<TextView>(R.id.ega_title)?.apply { text = uiStringResolver.getString(it).getSpanned() } }
        rootView.findViewById<TextView>(R.id.ega_copySmall)?.apply { text = uiStringResolver.getString(dialogModel.message).getSpanned() }
        rootView.findViewById<TextView>(R.id.ega_relevant)?.apply { text = uiStringResolver.getString(dialogModel.relevant).getSpanned() }
        rootView.findViewById<TextView>(R.id.ega_data_pool)?.apply { text = uiStringResolver.getString(dialogModel.dataPool).getSpanned() }

        rootView.findViewById<ImageView>(R.id.ega_icon)
            ?.also { iconView ->
                if (dialogModel.iconRes > 0) {
                    iconView.setImageResource(dialogModel.iconRes)
                    iconView.setColorFilter(
                        PorterDuffColorFilter(
                            ContextCompat.getColor(rootView.context, com.ibm.ibmhealth_ui_common.R.color.ega_hui_danger),
                            PorterDuff.Mode.SRC_IN
                        )
                    )
                }
            }
    }

    private fun setButtons(
        builder: MaterialAlertDialogBuilder,
        dialogModel: EgaDialog.DeleteDataPool?,
        buttonActions: DialogButtonActions?
    ) {
        // If no label is given, the common delete-confirmation label is used. The dialog is
        // dismissed before positiveAction runs.
        builder.setPositiveButton(uiStringResolver.getString(dialogModel?.positiveButtonText ?: HuiCommonUiString.hui_entry_delete_confirmation_yes_label_common)) { _, _ ->
            dismiss()
            buttonActions?.positiveAction?.invoke(this)
        }

        // If no label is given, the common cancel label is used.
        builder.setNegativeButton(uiStringResolver.getString(dialogModel?.negativeButtonText ?: HuiCommonUiString.hui_cancel_common)) { _, _ ->
            dismiss()
            buttonActions?.negativeAction?.invoke(this)
        }
    }

    private fun applyButtonStyling(dialog: AlertDialog, dialogModel: EgaDialog?): AlertDialog {
        // The button views are looked up here, once the dialog is showing and has created them.
        dialog.doOnShow {
            // Without a model, the buttons keep their theme colors, but scrolling and the title
            // heading are still set.
            if (dialogModel != null) {
                getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this.context, dialogModel.positiveActionColor))
                getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this.context, dialogModel.negativeActionColor))
            }
            disableButtonScrolling()
            setAccessibilityHeadingOnTitle()
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops the cached actions for this id from the holder when the fragment is
        // destroyed.
        buttonActionId?.let { ButtonActionHolder.removeButtonActions(it) }
    }

    fun show(supportFragmentManager: FragmentManager) {
        // Only show the dialog if it is not already shown
        if (supportFragmentManager.findFragmentByTag(DIALOG_TAG) == null) {
            // All instances share DIALOG_TAG, so any delete dialog already present blocks a second
            // one.
            show(supportFragmentManager, DIALOG_TAG)
        }
    }

    companion object {
        private const val EGA_ARG_DIALOG = "arg_ega_delete_dialog"
        private const val EGA_ARG_BUTTON_ACTIONS_ID = "arg_ega_button_actions_id"

        private const val DIALOG_TAG = "DELETE_DIALOG"

        fun newInstance(
            dialog: EgaDialog.DeleteDataPool
        ): DeleteDataPoolDialogFragment {
            // The dialog is cached in the holder, and the id it returns goes into the arguments
            // next to the serialized model.
            val buttonActionsId = ButtonActionHolder.cacheAndNullifyButtonActions(dialog)
            return DeleteDataPoolDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EGA_ARG_DIALOG, dialog)
                    putSerializable(EGA_ARG_BUTTON_ACTIONS_ID, buttonActionsId)
                }
            }
        }
    }
}
