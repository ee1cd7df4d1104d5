package com.ibm.health.ui.hints

import androidx.annotation.DrawableRes
import com.ibm.health.common.utils.UiString
import java.io.Serializable

/**
 * Deactivatable hint options, define all required parameters in order to display the bottom sheet
 * and fully customize its language using [UiString]s
 *
 * @property title           Bottom sheet top title
 * @property iconRes         Icon to use in the bottom sheet
 * @property message         The message to be displayed on the main body
 * @property checkBoxHint    Deactivate toggle hint
 * @property checkBoxLabel   Deactivate toggle label
 * @property callToAction    "Continue" button label
 * @property hintId          Hint ID to be deactivated
 * @property showBackButton  Whether a back button is shown
 */
data class DeactivatableHintOptions(
    val title: UiString,
    @DrawableRes val iconRes: Int,
    val message: UiString,
    val checkBoxHint: UiString,
    val checkBoxLabel: UiString,
    val callToAction: UiString,
    val hintId: String,
    val showBackButton: Boolean,
) : Serializable
