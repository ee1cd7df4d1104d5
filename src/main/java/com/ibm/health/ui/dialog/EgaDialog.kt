/*
 * Describes, as serializable value objects, the dialogs the UI can show. Each variant of the
 * sealed EgaDialog fixes its own defaults for title, message, button texts, button colors, style
 * and icon, and forwards them to the base constructor, which holds them as properties. Texts are
 * UiString values. The base secondary constructor and the deprecated constructors in several
 * variants accept Android string resource ids plus an optional format parameter, and wrap them
 * into UiString.Singular before delegating. Button and cancel callbacks receive the showing
 * DialogFragment and are vars, so a caller can replace them after construction. The base computes
 * an identity string once, when the dialog is constructed, from the message, the title and the
 * runtime variant.
 */
package com.ibm.health.ui.dialog

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import com.ibm.health.common.utils.Singular
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.R
import com.ibm.ibmhealth_ui_common.R as CommonR
import java.io.Serializable
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_anamnese_save_data_alert_text_common
import uistrings.com.ibm.health.ui.common.hui_anamnese_save_data_alert_title_common
import uistrings.com.ibm.health.ui.common.hui_cancel_common
import uistrings.com.ibm.health.ui.common.hui_datapool_delete_alert_range_label_common
import uistrings.com.ibm.health.ui.common.hui_datapool_delete_alert_title_common
import uistrings.com.ibm.health.ui.common.hui_delete_common
import uistrings.com.ibm.health.ui.common.hui_dialog_error_send_error_btn_common
import uistrings.com.ibm.health.ui.common.hui_entry_delete_confirmation_message_common
import uistrings.com.ibm.health.ui.common.hui_entry_delete_confirmation_yes_label_common
import uistrings.com.ibm.health.ui.common.hui_entry_delete_device_message_common
import uistrings.com.ibm.health.ui.common.hui_entry_discard_data_message_common
import uistrings.com.ibm.health.ui.common.hui_entry_discard_data_title_common
import uistrings.com.ibm.health.ui.common.hui_entry_discard_data_yes_label_common
import uistrings.com.ibm.health.ui.common.hui_error_app_technical_message_common
import uistrings.com.ibm.health.ui.common.hui_error_app_technical_title
import uistrings.com.ibm.health.ui.common.hui_no_common
import uistrings.com.ibm.health.ui.common.hui_ok_common
import uistrings.com.ibm.health.ui.common.hui_yes_common

/**
 * Base class for all EgaDialogs.
 *
 * Holds the texts, button actions, colors and further settings of a dialog.
 */
sealed class EgaDialog(
    @StyleRes val styleRes: Int = R.style.EgaHuiRoundedCornersDialogTheme,
    val title: UiString?,
    val message: UiString,
    val positiveButtonText: UiString?,
    val negativeButtonText: UiString? = null,
    val neutralButtonText: UiString? = null,

    var positiveAction: ((dialog: DialogFragment) -> Unit)? = null,
    var negativeAction: ((dialog: DialogFragment) -> Unit)? = null,
    var neutralAction: ((dialog: DialogFragment) -> Unit)? = null,
    var cancelAction: ((dialog: DialogFragment) -> Unit)? = null,

    @ColorRes val positiveActionColor: Int = CommonR.color.ega_hui_brandAccent70,
    @ColorRes val negativeActionColor: Int = CommonR.color.ega_hui_brandAccent70,
    @ColorRes val neutralActionColor: Int = CommonR.color.ega_hui_brandAccent70,
    val cancelable: Boolean = true,
    val tag: String = TAG,
    val ignoreClose: Boolean = false,
    @DrawableRes val iconRes: Int = 0,
    var messageCodes: String = "",
) : Serializable {

    /**
     * Holds the default tag that the base constructor and most variants use when no tag is passed.
     */
    companion object {
        /**
         * canonicalName is nullable in the Java API, so the elvis supplies a fallback; for this
         * top-level class it resolves to com.ibm.health.ui.dialog.EgaDialog. Every variant except
         * Message gets this value as its tag, because only Message declares its own TAG.
         */
        val TAG: String = EgaDialog::class.java.canonicalName ?: "EgaDialog"
    }

    /**
     * Turns resource ids into UiString values and then delegates to the primary constructor. A
     * null titleRes gives a null title, and a null button id gives a null button text. Only the
     * title and the message carry a format parameter; button texts are wrapped without one. For
     * example, titleRes = null with messageRes = m and messageParameter = "x" yields title null
     * and message Singular(m, "x"). The sealed class keeps this constructor callable only from its
     * own variants.
     */
    constructor(
        @StyleRes styleRes: Int = R.style.EgaHuiRoundedCornersDialogTheme,
        @StringRes titleRes: Int?,
        titleParameter: String = "",
        @StringRes messageRes: Int,
        messageParameter: String = "",
        @StringRes positiveButtonText: Int?,
        @StringRes negativeButtonText: Int? = null,
        @StringRes neutralButtonText: Int? = null,

        positiveAction: ((dialog: DialogFragment) -> Unit)? = null,
        negativeAction: ((dialog: DialogFragment) -> Unit)? = null,
        neutralAction: ((dialog: DialogFragment) -> Unit)? = null,
        cancelAction: ((dialog: DialogFragment) -> Unit)? = null,

        @ColorRes positiveActionColor: Int = CommonR.color.ega_hui_brandAccent70,
        @ColorRes negativeActionColor: Int = CommonR.color.ega_hui_brandAccent70,
        @ColorRes neutralActionColor: Int = CommonR.color.ega_hui_brandAccent70,
        cancelable: Boolean = true,
        tag: String = TAG,
        ignoreClose: Boolean = false,
        iconRes: Int = 0,
        messageCodes: String = ""
    ) : this(
        styleRes = styleRes,
        title = titleRes?.let { UiString.Singular(it, titleParameter) },
        message = UiString.Singular(messageRes, messageParameter),
        positiveButtonText = positiveButtonText?.let { UiString.Singular(it) },
        negativeButtonText = negativeButtonText?.let { UiString.Singular(it) },
        neutralButtonText = neutralButtonText?.let { UiString.Singular(it) },
        positiveAction = positiveAction,
        negativeAction = negativeAction,
        neutralAction = neutralAction,
        cancelAction = cancelAction,
        positiveActionColor = positiveActionColor,
        negativeActionColor = negativeActionColor,
        neutralActionColor = neutralActionColor,
        cancelable = cancelable,
        tag = tag,
        ignoreClose = ignoreClose,
        iconRes = iconRes,
        messageCodes = messageCodes
    )

    /**
     * Called from the identity initializer while the base is being constructed. By then message is
     * already assigned, because constructor-declared properties are initialized before body
     * initializers. The result depends entirely on the UiString hashCode implementation.
     */
    private fun getMessageHash() = message.hashCode().toString()

    /**
     * A null title becomes "0". A missing title and a title whose hashCode is 0 therefore give the
     * same segment. For example, message hash 123 with no title on a Delete yields the identity
     * "123-0-com.ibm.health.ui.dialog.EgaDialog.Delete". Because this::class is evaluated on the
     * runtime object, two variants with the same texts still differ in identity. Fields declared
     * only in a variant (message2, dataPool, etc.) are not part of it.
     */
    private fun getTitleHash() = (title?.hashCode() ?: 0).toString()

    /** Built from the message, the title and the concrete dialog type. */
    val identity: String =
        "${getMessageHash()}-${getTitleHash()}-${this::class.java.canonicalName}"

    /**
     * True only for the Delete variant. DeleteDataPool, DeleteDeviceDialog and CloseConfirmation
     * are separate classes and return false here.
     */
    fun isDeleteDialog() = this is Delete

    /**
     * True only for instances of the Error variant; Message dialogs return false even when they
     * show error text.
     */
    fun isErrorDialog() = this is Error

    /**
     * A two-button dialog whose positiveAction is mandatory. By default it shows the data-pool
     * delete title and colors the positive button with the danger color. message2,
     * isPositiveButtonBold and message2Bold are stored only on Alert and are not passed to the
     * base. They are reachable only through an Alert reference and are not part of identity. No
     * neutral text or action is forwarded, so the base keeps those null.
     */
    class Alert(
        @StyleRes styleRes: Int = R.style.EgaHuiRoundedCornersDialogTheme,
        title: UiString = HuiCommonUiString.hui_datapool_delete_alert_title_common,
        message: UiString,
        val message2: UiString? = null,

        positiveButtonText: UiString = HuiCommonUiString.hui_ok_common,
        negativeButtonText: UiString = HuiCommonUiString.hui_cancel_common,

        positiveAction: (dialog: DialogFragment) -> Unit,
        negativeAction: ((dialog: DialogFragment) -> Unit)? = null,

        @ColorRes positiveActionColor: Int = CommonR.color.ega_hui_danger70,
        val isPositiveButtonBold: Boolean = false,
        val message2Bold: Boolean = false,
        cancelable: Boolean = true
    ) : EgaDialog(
        styleRes = styleRes,
        title = title,
        message = message,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
        positiveAction = positiveAction,
        negativeAction = negativeAction,
        positiveActionColor = positiveActionColor,
        cancelable = cancelable
    )

    /**
     * A three-button dialog whose defaults are yes, no and cancel over the save-data title and
     * text. Each button has its own action and color, and only positiveAction is required. Any
     * omitted negative or neutral action stays null on the base even though its button text
     * defaults to a value.
     */
    class Confirmation(
        @StyleRes styleRes: Int = R.style.EgaHuiRoundedCornersDialogTheme,
        title: UiString = HuiCommonUiString.hui_anamnese_save_data_alert_title_common,
        message: UiString = HuiCommonUiString.hui_anamnese_save_data_alert_text_common,

        positiveButtonText: UiString = HuiCommonUiString.hui_yes_common,
        negativeButtonText: UiString = HuiCommonUiString.hui_no_common,
        neutralButtonText: UiString = HuiCommonUiString.hui_cancel_common,

        positiveAction: (dialog: DialogFragment) -> Unit,
        negativeAction: ((dialog: DialogFragment) -> Unit)? = null,
        neutralAction: ((dialog: DialogFragment) -> Unit)? = null,

        @ColorRes positiveActionColor: Int = CommonR.color.ega_hui_brandAccent70,
        @ColorRes negativeActionColor: Int = CommonR.color.ega_hui_brandAccent70,
        @ColorRes neutralActionColor: Int = CommonR.color.ega_hui_brandAccent70,
        cancelable: Boolean = true,
        @DrawableRes iconRes: Int = 0,
    ) : EgaDialog(
        styleRes = styleRes,
        title = title,
        message = message,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
        neutralButtonText = neutralButtonText,
        positiveAction = positiveAction,
        negativeAction = negativeAction,
        neutralAction = neutralAction,
        positiveActionColor = positiveActionColor,
        negativeActionColor = negativeActionColor,
        neutralActionColor = neutralActionColor,
        cancelable = cancelable,
        iconRes = iconRes,
    )

    /**
     * Does not forward styleRes, so it always uses the base default theme. Unlike the other
     * variants, its icon defaults to the warning drawable rather than 0. relevant and dataPool are
     * held only on this class and are not passed to the base, so they do not enter identity. The
     * positive button uses the danger color by default, and positiveAction is mandatory.
     */
    class DeleteDataPool(
        title: UiString = HuiCommonUiString.hui_datapool_delete_alert_title_common,
        message: UiString,
        val relevant: UiString = HuiCommonUiString.hui_datapool_delete_alert_range_label_common,
        val dataPool: UiString,
        iconRes: Int = R.drawable.ega_common_warning_dialog,

        positiveButtonText: UiString = HuiCommonUiString.hui_entry_delete_confirmation_yes_label_common,
        negativeButtonText: UiString = HuiCommonUiString.hui_cancel_common,

        positiveAction: (dialog: DialogFragment) -> Unit,
        negativeAction: ((dialog: DialogFragment) -> Unit)? = null,

        @ColorRes positiveActionColor: Int = CommonR.color.ega_hui_danger70,
        cancelable: Boolean = true,
    ) : EgaDialog(
        title = title,
        message = message,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
        positiveAction = positiveAction,
        negativeAction = negativeAction,
        positiveActionColor = positiveActionColor,
        cancelable = cancelable,
        iconRes = iconRes,
    )

    /**
     * Its title and negative text are nullable, so passing null drops them from the base.
     * neutralAction is forwarded, but no neutral button text is, so the base neutralButtonText
     * stays null whatever the caller supplies. The positive button defaults to the danger color
     * and the negative button to the brand accent.
     */
    class CloseConfirmation(
        @StyleRes styleRes: Int = R.style.EgaHuiRoundedCornersDialogTheme,
        title: UiString? = HuiCommonUiString.hui_entry_discard_data_title_common,
        message: UiString = HuiCommonUiString.hui_entry_discard_data_message_common,

        positiveButtonText: UiString = HuiCommonUiString.hui_entry_discard_data_yes_label_common,
        negativeButtonText: UiString? = HuiCommonUiString.hui_cancel_common,

        positiveAction: (dialog: DialogFragment) -> Unit,
        negativeAction: ((dialog: DialogFragment) -> Unit)? = null,
        neutralAction: ((dialog: DialogFragment) -> Unit)? = null,

        @ColorRes positiveActionColor: Int = CommonR.color.ega_hui_danger70,
        @ColorRes negativeActionColor: Int = CommonR.color.ega_hui_brandAccent70,
        cancelable: Boolean = true,
        @DrawableRes iconRes: Int = 0,
    ) : EgaDialog(
        styleRes = styleRes,
        title = title,
        message = message,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
        positiveAction = positiveAction,
        negativeAction = negativeAction,
        neutralAction = neutralAction,
        positiveActionColor = positiveActionColor,
        negativeActionColor = negativeActionColor,
        cancelable = cancelable,
        iconRes = iconRes,
    ) {

        // Wraps resource ids into UiString.Singular and delegates to the primary constructor.
        // messageParameter is applied only to the message; the title gets no parameter. A null
        // titleRes or negativeButtonText yields a null UiString. positiveButtonText is a non-null
        // id here, so the positive button always has a text.
        @Deprecated(message = "Use the primary constructor with UiString instead")
        constructor(
            @StyleRes styleRes: Int = R.style.EgaHuiRoundedCornersDialogTheme,
            titleRes: Int? = CommonR.string.hui_entry_discard_data_title_common,
            message1Res: Int = CommonR.string.hui_entry_discard_data_message_common,
            messageParameter: String = "",
            positiveButtonText: Int = CommonR.string.hui_entry_discard_data_yes_label_common,
            negativeButtonText: Int? = CommonR.string.hui_cancel_common,
            positiveAction: (dialog: DialogFragment) -> Unit,
            negativeAction: ((dialog: DialogFragment) -> Unit)? = null,
            neutralAction: ((dialog: DialogFragment) -> Unit)? = null,
            @ColorRes positiveActionColor: Int = CommonR.color.ega_hui_danger70,
            @ColorRes negativeActionColor: Int = CommonR.color.ega_hui_brandAccent70,
            cancelable: Boolean = true,
            @DrawableRes iconRes: Int = 0,
        ) : this(
            styleRes = styleRes,
            title = titleRes?.let { UiString.Singular(it) },
            message = UiString.Singular(message1Res, messageParameter),

            positiveButtonText = UiString.Singular(positiveButtonText),
            negativeButtonText = negativeButtonText?.let { UiString.Singular(it) },

            positiveAction = positiveAction,
            negativeAction = negativeAction,
            neutralAction = neutralAction,

            positiveActionColor = positiveActionColor,
            negativeActionColor = negativeActionColor,
            cancelable = cancelable,
            iconRes = iconRes,
        )
    }

    /**
     * The only variant whose cancelable defaults to false, so by default it is not dismissed by
     * cancelling. It also forwards ignoreClose, which most other variants leave at the base
     * default of false. The title defaults to null and the positive button to the danger color.
     * This is the class isDeleteDialog checks for.
     */
    class Delete(
        @StyleRes styleRes: Int = R.style.EgaHuiRoundedCornersDialogTheme,
        title: UiString? = null,
        message: UiString = HuiCommonUiString.hui_entry_delete_confirmation_message_common,

        positiveButtonText: UiString? = HuiCommonUiString.hui_entry_delete_confirmation_yes_label_common,
        negativeButtonText: UiString? = HuiCommonUiString.hui_cancel_common,

        positiveAction: (dialog: DialogFragment) -> Unit,
        negativeAction: ((dialog: DialogFragment) -> Unit)? = null,

        @ColorRes positiveActionColor: Int = CommonR.color.ega_hui_danger70,
        @ColorRes negativeActionColor: Int = CommonR.color.ega_hui_brandAccent70,
        cancelable: Boolean = false,
        ignoreClose: Boolean = false,
        @DrawableRes iconRes: Int = 0,
    ) : EgaDialog(
        styleRes = styleRes,
        title = title,
        message = message,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
        positiveAction = positiveAction,
        negativeAction = negativeAction,
        positiveActionColor = positiveActionColor,
        negativeActionColor = negativeActionColor,
        cancelable = cancelable,
        ignoreClose = ignoreClose,
        iconRes = iconRes,
    ) {

        /**
         * Maps each resource id to UiString.Singular, and maps a null id to a null text. The title
         * is built without a parameter, while messageParameter is passed into the message. The
         * remaining arguments are forwarded unchanged, keeping cancelable = false as the default.
         */
        @Deprecated(message = "Use the primary constructor with UiString instead")
        constructor(
            @StyleRes styleRes: Int = R.style.EgaHuiRoundedCornersDialogTheme,
            @StringRes titleRes: Int? = null,
            @StringRes messageRes: Int = CommonR.string.hui_entry_delete_confirmation_message_common,

            @StringRes positiveButtonText: Int? = CommonR.string.hui_entry_delete_confirmation_yes_label_common,
            @StringRes negativeButtonText: Int? = CommonR.string.hui_cancel_common,

            positiveAction: (dialog: DialogFragment) -> Unit,
            negativeAction: ((dialog: DialogFragment) -> Unit)? = null,

            @ColorRes positiveActionColor: Int = CommonR.color.ega_hui_danger70,
            @ColorRes negativeActionColor: Int = CommonR.color.ega_hui_brandAccent70,
            messageParameter: String = "",
            cancelable: Boolean = false,
            ignoreClose: Boolean = false,
            iconRes: Int = 0,
        ) : this(
            styleRes = styleRes,
            title = titleRes?.let { UiString.Singular(it) },
            message = UiString.Singular(messageRes, messageParameter),

            positiveButtonText = positiveButtonText?.let { UiString.Singular(it) },
            negativeButtonText = negativeButtonText?.let { UiString.Singular(it) },

            positiveAction = positiveAction,
            negativeAction = negativeAction,

            positiveActionColor = positiveActionColor,
            negativeActionColor = negativeActionColor,
            cancelable = cancelable,
            ignoreClose = ignoreClose,
            iconRes = iconRes,
        )
    }

    /**
     * Has the same default texts and colors as CloseConfirmation, but both actions are optional
     * and it forwards neither style nor icon. The base defaults for those apply. With no actions
     * passed, both positiveAction and negativeAction stay null on the base.
     */
    class DiscardChangesDialog(
        title: UiString? = HuiCommonUiString.hui_entry_discard_data_title_common,
        message: UiString = HuiCommonUiString.hui_entry_discard_data_message_common,

        positiveButtonText: UiString? = HuiCommonUiString.hui_entry_discard_data_yes_label_common,
        negativeButtonText: UiString? = HuiCommonUiString.hui_cancel_common,

        positiveAction: ((dialog: DialogFragment) -> Unit)? = null,
        negativeAction: ((dialog: DialogFragment) -> Unit)? = null,

        @ColorRes positiveActionColor: Int = CommonR.color.ega_hui_danger70,
        @ColorRes negativeActionColor: Int = CommonR.color.ega_hui_brandAccent70,
        cancelable: Boolean = true
    ) : EgaDialog(
        title = title,
        message = message,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
        positiveAction = positiveAction,
        negativeAction = negativeAction,
        positiveActionColor = positiveActionColor,
        negativeActionColor = negativeActionColor,
        cancelable = cancelable,
    )

    /**
     * cancelAction defaults to positiveAction. Kotlin evaluates a default parameter per call, and
     * it may refer to earlier parameters. So Error(positiveAction = f) sets cancelAction to f, and
     * cancelling behaves like the OK button. Error(positiveAction = f, cancelAction = null) keeps
     * it null. The default negative button shows the send-error text with no default action. This
     * is the class isErrorDialog checks for.
     */
    class Error(
        title: UiString = HuiCommonUiString.hui_error_app_technical_title,
        message: UiString = HuiCommonUiString.hui_error_app_technical_message_common,

        positiveButtonText: UiString? = HuiCommonUiString.hui_ok_common,
        negativeButtonText: UiString? = HuiCommonUiString.hui_dialog_error_send_error_btn_common,
        positiveAction: ((dialog: DialogFragment) -> Unit)? = null,
        negativeAction: ((dialog: DialogFragment) -> Unit)? = null,
        cancelAction: ((dialog: DialogFragment) -> Unit)? = positiveAction,
        cancelable: Boolean = true,
    ) : EgaDialog(
        title = title,
        message = message,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
        positiveAction = positiveAction,
        negativeAction = negativeAction,
        cancelAction = cancelAction,
        cancelable = cancelable,
    )

    /**
     * A general-purpose dialog whose only required argument is the message. cancelAction defaults
     * to negativeAction, so Message(message = m, negativeAction = g) runs g on cancel as well.
     * iconRes comes first in the parameter list, so positional callers must supply it before
     * styleRes. isPositiveButtonBold lives only on this class. The tag defaults to Message.TAG
     * rather than the base TAG.
     */
    class Message(
        @DrawableRes iconRes: Int = 0,
        @StyleRes styleRes: Int = R.style.EgaHuiRoundedCornersDialogTheme,
        title: UiString? = null,
        message: UiString,

        positiveButtonText: UiString? = HuiCommonUiString.hui_ok_common,
        negativeButtonText: UiString? = null,

        @ColorRes positiveActionColor: Int = CommonR.color.ega_hui_brandAccent70,
        @ColorRes negativeActionColor: Int = CommonR.color.ega_hui_brandAccent70,
        val isPositiveButtonBold: Boolean = false,

        positiveAction: ((dialog: DialogFragment) -> Unit)? = null,
        negativeAction: ((dialog: DialogFragment) -> Unit)? = null,
        cancelAction: ((dialog: DialogFragment) -> Unit)? = negativeAction,
        cancelable: Boolean = true,
        tag: String = TAG,
        ignoreClose: Boolean = false,
    ) : EgaDialog(
        styleRes = styleRes,
        title = title,
        message = message,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
        positiveAction = positiveAction,
        negativeAction = negativeAction,
        cancelAction = cancelAction,
        positiveActionColor = positiveActionColor,
        negativeActionColor = negativeActionColor,
        cancelable = cancelable,
        tag = tag,
        ignoreClose = ignoreClose,
        iconRes = iconRes,
    ) {
        // Declaring TAG here shadows EgaDialog.TAG inside Message, including in its constructors'
        // default arguments.
        companion object {
            /**
             * Every Message built without an explicit tag carries this value, unlike the other
             * variants, which carry the base TAG.
             */
            const val TAG = "Message"
        }

        // Builds the title with titleParameter and the message with messageParameter, then wraps
        // the button ids and maps null ids to null texts. cancelAction again defaults to
        // negativeAction, evaluated from this constructor's own argument. isPositiveButtonBold is
        // forwarded so the primary constructor stores it on the subclass.
        @Deprecated(message = "Use the primary constructor with UiString instead")
        constructor(
            @DrawableRes iconRes: Int = 0,
            styleRes: Int = R.style.EgaHuiRoundedCornersDialogTheme,
            @StringRes titleRes: Int? = null,
            @StringRes messageRes: Int,
            titleParameter: String = "",
            @StringRes positiveButtonText: Int? = CommonR.string.hui_ok_common,
            @StringRes negativeButtonText: Int? = null,
            messageParameter: String = "",
            @ColorRes positiveActionColor: Int = CommonR.color.ega_hui_brandAccent70,
            @ColorRes negativeActionColor: Int = CommonR.color.ega_hui_brandAccent70,
            isPositiveButtonBold: Boolean = false,
            positiveAction: ((dialog: DialogFragment) -> Unit)? = null,
            negativeAction: ((dialog: DialogFragment) -> Unit)? = null,
            cancelAction: ((dialog: DialogFragment) -> Unit)? = negativeAction,
            cancelable: Boolean = true,
            tag: String = TAG,
            ignoreClose: Boolean = false,
        ) : this(
            styleRes = styleRes,
            title = titleRes?.let { UiString.Singular(it, titleParameter) },
            message = UiString.Singular(messageRes, messageParameter),
            positiveButtonText = positiveButtonText?.let { UiString.Singular(it) },
            negativeButtonText = negativeButtonText?.let { UiString.Singular(it) },
            positiveAction = positiveAction,
            negativeAction = negativeAction,
            cancelAction = cancelAction,
            positiveActionColor = positiveActionColor,
            negativeActionColor = negativeActionColor,
            isPositiveButtonBold = isPositiveButtonBold,
            cancelable = cancelable,
            tag = tag,
            ignoreClose = ignoreClose,
            iconRes = iconRes,
        )
    }

    /**
     * positiveButtonText is non-null and defaults to the delete label, and positiveAction is
     * mandatory. neutralAction is forwarded without any neutral text, so the base
     * neutralButtonText stays null. Style and icon are not forwarded, so the base defaults apply.
     * isDeleteDialog returns false for this class.
     */
    class DeleteDeviceDialog(
        title: UiString? = null,
        message: UiString = HuiCommonUiString.hui_entry_delete_device_message_common,

        positiveButtonText: UiString = HuiCommonUiString.hui_delete_common,
        negativeButtonText: UiString? = HuiCommonUiString.hui_cancel_common,

        positiveAction: (dialog: DialogFragment) -> Unit,
        negativeAction: ((dialog: DialogFragment) -> Unit)? = null,
        neutralAction: ((dialog: DialogFragment) -> Unit)? = null,

        @ColorRes positiveActionColor: Int = CommonR.color.ega_hui_danger70,
        @ColorRes negativeActionColor: Int = CommonR.color.ega_hui_brandAccent70,
        cancelable: Boolean = true
    ) : EgaDialog(
        title = title,
        message = message,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
        positiveAction = positiveAction,
        negativeAction = negativeAction,
        neutralAction = neutralAction,
        positiveActionColor = positiveActionColor,
        negativeActionColor = negativeActionColor,
        cancelable = cancelable,
    )

    /**
     * Always uses EgaTextDialogTheme, because styleRes is fixed in the base call and callers
     * cannot override it. title has no default and must be passed, though it may be null. The
     * positive text defaults to null. negativeAction is forwarded with no negative text, so the
     * base negativeButtonText stays null. message2, message2Bold and lottieAnimation are stored
     * only on this class and are not part of identity.
     */
    class Text(
        title: UiString?,
        message: UiString,
        val message2: UiString? = null,

        positiveButtonText: UiString? = null,
        positiveAction: (dialog: DialogFragment) -> Unit,
        negativeAction: ((dialog: DialogFragment) -> Unit)? = null,

        @ColorRes positiveActionColor: Int = CommonR.color.ega_hui_brandAccent70,
        val message2Bold: Boolean = false,
        cancelable: Boolean = true,

        val lottieAnimation: Int? = null
    ) : EgaDialog(
        styleRes = R.style.EgaTextDialogTheme,
        title = title,
        message = message,
        positiveButtonText = positiveButtonText,
        positiveAction = positiveAction,
        negativeAction = negativeAction,
        positiveActionColor = positiveActionColor,
        cancelable = cancelable
    )

}
