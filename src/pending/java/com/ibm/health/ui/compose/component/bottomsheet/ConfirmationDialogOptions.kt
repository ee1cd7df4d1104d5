package com.ibm.health.ui.compose.component.bottomsheet

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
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
