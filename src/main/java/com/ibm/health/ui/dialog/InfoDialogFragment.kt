/*
 * Shows an alert dialog built from an EgaDialog model that travels in parcelable nav arguments,
 * while its button callbacks are kept in ButtonActionHolder under a UUID key. newInstance stores
 * the callbacks and puts only the key into the arguments. onCreateDialog resolves the strings,
 * looks up the callbacks, and wires each button to dismiss, optionally forward a close action, and
 * then run its callback. Cancelling runs the cancel callback, and onDestroy removes the stored
 * callbacks for that key.
 */
package com.ibm.health.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ibm.health.common.navigation.android.getOptionalArgs
import com.ibm.health.common.utils.UiStringResolver
import com.ibm.health.common.utils.takeIfNotBlank
import com.ibm.health.ui.util.getSpanned
import com.ibm.ibmhealth_ui_common.R
import java.util.UUID

class InfoDialogFragment : DialogFragment() {

    /**
     * Lazy, so the arguments are read once and only after they are attached; null when the
     * fragment was created without nav arguments.
     */
    val args: InfoDialogFragmentNav? by lazy { getOptionalArgs() }
    /**
     * A new resolver is built from requireContext on each access, so it is usable only while the
     * fragment is attached.
     */
    val uiStringResolver: UiStringResolver
        get() = UiStringResolver(requireContext())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without args, or when createDialog returns null, the default DialogFragment dialog is
        // shown with no buttons or callbacks.
        return args?.let { createDialog(it.egaDialog, it.buttonActionsId) }
            ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the stored callbacks under this key once the fragment is destroyed.
        args?.let { ButtonActionHolder.removeButtonActions(it.buttonActionsId) }
    }

    fun show(supportFragmentManager: FragmentManager) {
        // Any fragment already added under DIALOG_TAG, including a different instance, blocks this
        // one from being shown a second time.
        if (supportFragmentManager.findFragmentByTag(DIALOG_TAG) == null) {
            show(supportFragmentManager, DIALOG_TAG)
        }
    }

    private fun createDialog(egaDialog: EgaDialog, buttonActionsId: UUID): AlertDialog? {
        // A null result makes onCreateDialog fall back to the default dialog.
        if (activity == null) return null

        // The callbacks are looked up once here, and the button lambdas below capture this value.
        val buttonActions: DialogButtonActions? = try {
            ButtonActionHolder.getButtonActions(buttonActionsId)
        } catch (alreadyUsedActionsException: IllegalStateException) {
            // Actions are no longer available; close the dialog.
            dismiss()
            // The dialog is still built after dismiss, but with no callbacks, so the buttons only
            // close it.
            null
        }

        return MaterialAlertDialogBuilder(activity as FragmentActivity, egaDialog.styleRes)
            .setIcon(egaDialog.iconRes.takeIf { it > 0 }?.let {
                activity?.let { activity -> ContextCompat.getDrawable(activity, it) }
            })
            .setTitle(egaDialog.title?.let { uiStringResolver.getString(it) })
            .apply {
                // A blank resolved message leaves the message unset, so messageCodes is not shown
                // either; otherwise the codes are appended and the text is rendered as spanned.
                uiStringResolver.getString(egaDialog.message)
                    .takeIfNotBlank()
                    ?.let { nonNullMessage ->
                        setMessage(getSpanned(nonNullMessage + egaDialog.messageCodes))
                    }
            }
            .setPositiveButton(egaDialog.positiveButtonText?.let { uiStringResolver.getString(it) }) { _, _ ->
                dismiss()
                // The order is dismiss, then the close forward unless ignoreClose is set, then the
                // callback, which receives this fragment.
                if (!egaDialog.ignoreClose) forwardDialogClickAction(DIALOG_TAG)
                buttonActions?.positiveAction?.invoke(this)
            }
            .setNegativeButton(egaDialog.negativeButtonText?.let { uiStringResolver.getString(it) }) { _, _ ->
                dismiss()
                if (!egaDialog.ignoreClose) forwardDialogClickAction(DIALOG_TAG)
                buttonActions?.negativeAction?.invoke(this)
            }
            .setNeutralButton(egaDialog.neutralButtonText?.let { uiStringResolver.getString(it) }) { _, _ ->
                dismiss()
                if (!egaDialog.ignoreClose) forwardDialogClickAction(DIALOG_TAG)
                buttonActions?.neutralAction?.invoke(this)
            }
            .setCancelable(egaDialog.cancelable)
            .create().apply {
                // Outside touches never cancel, even when cancelable is true; the back key still
                // follows setCancelable.
                setCanceledOnTouchOutside(false)
            }.also {
                applyButtonStylingAndAccessibility(it, egaDialog)
            }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (activity != null) {
            args?.let {
                try {
                    // This is a separate lookup; if it throws, the cancel callback is skipped, but
                    // the close action is still forwarded.
                    ButtonActionHolder.getButtonActions(it.buttonActionsId)
                } catch (alreadyUsedActionsException: IllegalStateException) {
                    null
                }?.cancelAction?.invoke(this)
            }
            forwardDialogClickAction(DIALOG_TAG)
        }
    }

    private fun applyButtonStylingAndAccessibility(
        alertDialog: AlertDialog, dialogModel: EgaDialog
    ) = alertDialog.doOnShow {
        val buttonPositive = getButton(AlertDialog.BUTTON_POSITIVE)
        val positiveTextColorList = ContextCompat.getColor(
            buttonPositive.context,
            dialogModel.positiveActionColor
        )
        buttonPositive.setTextColor(positiveTextColorList)
        // Each button gets a fixed tag so it can be found by tag.
        buttonPositive.tag = "InfoDialogPositiveButton"
        if (dialogModel is EgaDialog.Message && dialogModel.isPositiveButtonBold) {
            buttonPositive.typeface =
                ResourcesCompat.getFont(buttonPositive.context, R.font.ega_text_semibold)
        }
        val buttonNegative = getButton(AlertDialog.BUTTON_NEGATIVE)
        val negativeTextColorList = ContextCompat.getColor(
            buttonNegative.context,
            dialogModel.negativeActionColor
        )
        buttonNegative.setTextColor(negativeTextColorList)
        // The negative button may wrap to two lines, aligned to the view end, instead of being cut
        // off.
        buttonNegative.ellipsize = null
        buttonNegative.isSingleLine = false
        buttonNegative.maxLines = 2
        buttonNegative.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        buttonNegative.tag = "InfoDialogNegativeButton"

        val buttonNeutral = getButton(AlertDialog.BUTTON_NEUTRAL)
        val neutralTextColorList = ContextCompat.getColor(
            buttonNeutral.context,
            dialogModel.neutralActionColor
        )
        buttonNeutral.setTextColor(neutralTextColorList)
        buttonNeutral.tag = "InfoDialogNeutralButton"

        disableButtonScrolling()
        setAccessibilityHeadingOnTitle()

        findViewById<View>(android.R.id.icon)?.apply {
            // The icon is hidden from screen readers.
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            ViewCompat.setScreenReaderFocusable(this, false)
        }
    }

    companion object {
        const val DIALOG_TAG = "ega_info_dialog"

        fun newInstance(egaDialog: EgaDialog): InfoDialogFragment {
            // Only the UUID goes into the arguments; the callbacks stay in ButtonActionHolder
            // until onDestroy removes them.
            val buttonActionsId = ButtonActionHolder.cacheAndNullifyButtonActions(egaDialog)
            return InfoDialogFragmentNav(egaDialog, buttonActionsId).build()
        }
    }
}
