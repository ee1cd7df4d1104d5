package com.ibm.health.ui.compose.component.bottomsheet

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_dialog_discard_cancel_data_button
import uistrings.com.ibm.health.ui.common.hui_dialog_discard_cancel_data_cta
import uistrings.com.ibm.health.ui.common.hui_dialog_discard_cancel_data_text
import uistrings.com.ibm.health.ui.common.hui_dialog_discard_cancel_data_title
import com.ibm.health.ui.compose.utils.ColorParceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

/**
 * UI configuration of a confirmation dialog. The colors are parcelled with [ColorParceler].
 */
@Parcelize
public data class ConfirmationDialogOptions(
    val title: String? = null,
    val message: String = "",
    val positiveButtonText: String = "",
    val negativeButtonText: String? = null,
    val positiveActionColor: @WriteWith<ColorParceler> Color,
    val negativeActionColor: @WriteWith<ColorParceler> Color,
    @DrawableRes val iconRes: Int = 0
) : Parcelable

/**
 * Options of the dialog that asks before a sheet with entered data is closed: discard the data
 * (positive, in the danger colour) or stay.
 */
@Composable
fun confirmationDialogOptions(): ConfirmationDialogOptions = ConfirmationDialogOptions(
    title = stringResource(HuiCommonUiString.hui_dialog_discard_cancel_data_title),
    message = stringResource(HuiCommonUiString.hui_dialog_discard_cancel_data_text),
    positiveButtonText = stringResource(HuiCommonUiString.hui_dialog_discard_cancel_data_cta),
    negativeButtonText = stringResource(HuiCommonUiString.hui_dialog_discard_cancel_data_button),
    positiveActionColor = HuiTheme.colors.signal.danger,
    negativeActionColor = HuiTheme.colors.brand.brandAccent70,
)
