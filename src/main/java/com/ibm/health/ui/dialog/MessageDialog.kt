package com.ibm.health.ui.dialog

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.ibm.health.common.utils.Singular
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.R
import com.ibm.ibmhealth_ui_common.R as CommonR
import kotlinx.parcelize.Parcelize
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_ok_common

/**
 * Specification of the message dialog.
 *
 * @param styleRes the style resource ID to apply to this [AlertDialog]
 * @param title the message title to show
 * @param message the message text to show
 * @param positiveButtonText the label text for the OK/positive button
 * @param negativeButtonText the label text for the Cancel/negative button
 * @param neutralButtonText the label text for the neutral button
 * @param positiveActionColor the color to apply to the OK/positive button
 * @param negativeActionColor the color to apply to the Cancel/negative button
 * @param neutralActionColor the color to apply to the neutral button
 * @param cancelable whether the dialog can be cancelled
 * @param iconRes optional icon to display with the title
 * @param messageCodes text appended to the message
 */
@Parcelize
data class MessageDialog(
    val styleRes: Int = R.style.EgaHuiRoundedCornersDialogTheme,
    val title: UiString? = null,
    val message: UiString? = null,
    val positiveButtonText: UiString? = HuiCommonUiString.hui_ok_common,
    val negativeButtonText: UiString? = null,
    val neutralButtonText: UiString? = null,
    @ColorRes val positiveActionColor: Int = CommonR.color.ega_hui_brandAccent70,
    @ColorRes val negativeActionColor: Int = CommonR.color.ega_hui_brandAccent70,
    @ColorRes val neutralActionColor: Int = CommonR.color.ega_hui_brandAccent70,
    val cancelable: Boolean = true,
    @DrawableRes val iconRes: Int = 0,
    var messageCodes: String = ""
) : Parcelable {

    /** Deprecated utility constructor. */
    @Deprecated("Use the primary constructor with UiString")
    constructor(
        @StyleRes styleRes: Int = R.style.EgaHuiRoundedCornersDialogTheme,
        @StringRes titleRes: Int? = null,
        titleParameter: String = "",
        @StringRes messageRes: Int? = null,
        messageParameter: String = "",
        @StringRes positiveButtonText: Int? = CommonR.string.hui_ok_common,
        @StringRes negativeButtonText: Int? = null,
        @StringRes neutralButtonText: Int? = null,
        @ColorRes positiveActionColor: Int = CommonR.color.ega_hui_brandAccent70,
        @ColorRes negativeActionColor: Int = CommonR.color.ega_hui_brandAccent70,
        @ColorRes neutralActionColor: Int = CommonR.color.ega_hui_brandAccent70,
        cancelable: Boolean = true,
        @DrawableRes iconRes: Int = 0,
        messageCodes: String = ""
    ) : this(
        styleRes = styleRes,
        title = titleRes?.let { UiString.Singular(it, titleParameter) },
        message = messageRes?.let { UiString.Singular(it, messageParameter) },
        positiveButtonText = positiveButtonText?.let { UiString.Singular(it) },
        negativeButtonText = negativeButtonText?.let { UiString.Singular(it) },
        neutralButtonText = neutralButtonText?.let { UiString.Singular(it) },
        positiveActionColor = positiveActionColor,
        negativeActionColor = negativeActionColor,
        neutralActionColor = neutralActionColor,
        cancelable = cancelable,
        iconRes = iconRes,
        messageCodes = messageCodes
    )
}
