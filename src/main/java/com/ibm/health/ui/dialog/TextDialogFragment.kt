/*
 * Shows a text alert dialog built from a serializable EgaDialog.Text model, with button callbacks
 * kept outside the arguments Bundle. newInstance puts the model in the arguments, together with an
 * identifier returned by ButtonActionHolder. onCreateDialog reads both back, fills the layout and
 * adds a positive button, and it sets colours and accessibility once the dialog is shown.
 * onDestroy removes the held actions by the same identifier.
 */
package com.ibm.health.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ibm.health.common.utils.UiStringResolver
import com.ibm.health.ui.R
import com.ibm.health.ui.databinding.EgaCommonDialogTextBinding
import com.ibm.health.ui.util.getSpanned
import com.ibm.health.ui.util.setOrHideIfEmpty
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_ok_common
import java.util.UUID

internal class TextDialogFragment : DialogFragment() {

    private lateinit var binding: EgaCommonDialogTextBinding
    /**
     * Read lazily from the arguments written by newInstance. When it is missing or not a UUID, no
     * actions are fetched or removed.
     */
    private val buttonActionId by lazy { arguments?.getSerializable(EGA_ARG_BUTTON_ACTIONS_ID) as? UUID }
    /**
     * This is a getter, so each access builds a new resolver from requireContext() and throws if
     * the fragment is not attached.
     */
    val uiStringResolver: UiStringResolver
        get() = UiStringResolver(requireContext())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = EgaCommonDialogTextBinding.inflate(requireActivity().layoutInflater)
        val dialogOrNull = arguments?.getSerializable(EGA_ARG_DIALOG) as? EgaDialog.Text
        // Without a model, the layout keeps its inflated defaults, and the default theme and OK
        // label are used.
        dialogOrNull?.let { dialog -> binding.root.setModel(dialog) }

        // If the holder throws IllegalStateException for this identifier, the dialog is dismissed
        // but still built, with no button actions.
        val buttonActions = try {
            buttonActionId?.let { ButtonActionHolder.getButtonActions(it) }
        } catch (e: IllegalStateException) {
            dismiss()
            null
        }

        val builder = MaterialAlertDialogBuilder(requireActivity(), dialogOrNull?.styleRes ?: R.style.EgaHuiRoundedCornersDialogTheme)
            .setView(binding.root)
        val alertDialog = setButtons(builder, dialogOrNull, buttonActions).create()
        return alertDialog.applyButtonStylingAndAccessibility(dialogOrNull)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the actions held under this fragment's identifier.
        buttonActionId?.let { ButtonActionHolder.removeButtonActions(it) }
    }

    fun show(supportFragmentManager: FragmentManager) {
        // Shows only when no fragment tagged TEXT_DIALOG is present, so repeated calls while one
        // is attached add nothing.
        if (supportFragmentManager.findFragmentByTag(DIALOG_TAG) == null) {
            show(supportFragmentManager, DIALOG_TAG)
        }
    }

    /**
     * message2 goes through setOrHideIfEmpty, and the animation view is made visible only when the
     * model names an animation.
     */
    private fun View.setModel(dialogModel: EgaDialog.Text) {
        dialogModel.title?.let { binding.alertTitle.text = uiStringResolver.getString(it).getSpanned() }
        binding.egaAlertText1.text = uiStringResolver.getString(dialogModel.message).getSpanned()
        isCancelable =  dialogModel.cancelable

        with(binding.egaAlertText2) {
            setOrHideIfEmpty(dialogModel.message2?.let { uiStringResolver.getString(it).getSpanned() }, this)
        }

        // With message2Bold, the first message takes the body style and the second takes the
        // semibold style.
        if (dialogModel.message2Bold) {
            binding.egaAlertText1.setTextAppearance(R.style.EgaText_Body_Text_02)
            binding.egaAlertText2.setTextAppearance(R.style.EgaText_Semibold)
        }

        dialogModel.lottieAnimation?.let {
            binding.egaAlertAnimation.visibility = View.VISIBLE
            binding.egaAlertAnimation.setAnimation(it)
        }
    }

    /**
     * Adds only a positive button, labelled by the model or by the common OK string. Tapping it
     * dismisses the fragment first and then runs the positive action with this fragment.
     */
    private fun setButtons(builder: MaterialAlertDialogBuilder,
                           dialogModel: EgaDialog.Text?,
                           buttonActions: DialogButtonActions?): MaterialAlertDialogBuilder {
        uiStringResolver.getString(dialogModel?.positiveButtonText ?: HuiCommonUiString.hui_ok_common).let {
            builder.setPositiveButton(it) { _, _ ->
                dismiss()
                buttonActions?.positiveAction?.invoke(this)
            }
        }

        return builder
    }

    private fun AlertDialog.applyButtonStylingAndAccessibility(dialogModel: EgaDialog?): AlertDialog {
        // Button colours come from the model's colour resources and are applied in doOnShow,
        // because AlertDialog buttons exist only after the dialog is shown.
        return doOnShow {
            if (dialogModel != null) {
                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(
                        context,
                        dialogModel.positiveActionColor
                    )
                )
                getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(
                        context,
                        dialogModel.negativeActionColor
                    )
                )
            }
            disableButtonScrolling()
            setAccessibilityHeadingOnTitle()
        }
    }

    companion object {
        private const val DIALOG_TAG = "TEXT_DIALOG"
        private const val EGA_ARG_DIALOG = "arg_ega_text_dialog"
        private const val EGA_ARG_BUTTON_ACTIONS_ID = "arg_ega_button_actions_id"

        fun newInstance(dialog: EgaDialog): TextDialogFragment {
            // The returned identifier is stored in the arguments so that onCreateDialog and
            // onDestroy can find the actions again.
            val buttonActions = ButtonActionHolder.cacheAndNullifyButtonActions(dialog)

            val fragment = TextDialogFragment()
            val args = Bundle()
            args.putSerializable(EGA_ARG_DIALOG, dialog)
            args.putSerializable(EGA_ARG_BUTTON_ACTIONS_ID, buttonActions)
            fragment.arguments = args
            // Set here as well as in setModel, so the flag already holds before the dialog is
            // created.
            fragment.isCancelable = dialog.cancelable
            return fragment
        }
    }
}
