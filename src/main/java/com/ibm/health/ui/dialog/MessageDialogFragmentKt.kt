/*
 * Fixes the JVM class name of this file's top-level functions and holds a preset dialog for
 * dangerous actions.
 */
@file:JvmName("MessageDialogFragmentKt")

package com.ibm.health.ui.dialog

import androidx.annotation.DrawableRes
import com.ibm.health.common.utils.UiString
import com.ibm.ibmhealth_ui_common.R
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_cancel_common
import uistrings.com.ibm.health.ui.common.hui_ok_common

/**
 * Colors the positive button with the danger color and the negative with the brand accent, with OK
 * and Cancel labels by default; style and neutral button keep MessageDialog's defaults.
 */
internal fun DangerMessageDialog(
    title: UiString? = null,
    message: UiString? = null,
    positiveButtonText: UiString? = HuiCommonUiString.hui_ok_common,
    negativeButtonText: UiString? = HuiCommonUiString.hui_cancel_common,
    cancelable: Boolean = true,
    @DrawableRes iconRes: Int = 0,
    messageCodes: String = ""
) = MessageDialog(
    title = title,
    message = message,
    positiveButtonText = positiveButtonText,
    negativeButtonText = negativeButtonText,
    positiveActionColor = R.color.ega_hui_danger60,
    negativeActionColor = R.color.ega_hui_brandAccent70,
    cancelable = cancelable,
    iconRes = iconRes,
    messageCodes = messageCodes
)
