package com.ibm.health.ui.compose.component.picker

import android.content.Context
import android.widget.EditText
import android.widget.NumberPicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.allViews

import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.util.setRoleDescriptionAndActionHint

import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_adjustable_a11y
import uistrings.com.ibm.health.ui.common.hui_option_context_a11y
import uistrings.com.ibm.health.ui.common.hui_scrollable_selection_hint_a11y

/**
 * Compose UI wrapper implementation for the Android NumberPicker.
 *
 * @param minValue Min value
 * @param maxValue Max value
 * @param value Current selected value for the picker
 * @param onNumberSelected Callback for the number selection
 * @param modifier Optional modifier for the outer layout wrapper in Compose
 * @param displayedValues Values which should be used in the list
 * @param valueOffset offset added to the values in the accessibility description, e.g. 0 to 10 + 1965 = 1965 to 1975
 */
@Composable
fun HuiNumberPicker(
    modifier: Modifier = Modifier,
    minValue: Int,
    maxValue: Int,
    value: Int,
    onNumberSelected: (newSelectedNumber: Int) -> Unit,
    displayedValues: List<String>? = null,
    valueOffset: Int = 0,
) {
    val roleDescription = stringResource(HuiCommonUiString.hui_adjustable_a11y)
    // Only the spoken text is shifted by valueOffset. For example, value 3, maxValue 10 and offset
    // 1965 give 1968 and 1975. minValue is not part of this text.
    val optionContext =
        stringResource(HuiCommonUiString.hui_option_context_a11y(value + valueOffset, maxValue + valueOffset))
    val actionHint = stringResource(HuiCommonUiString.hui_scrollable_selection_hint_a11y)
    val numberPickerFactory = remember(
        minValue, maxValue, displayedValues, onNumberSelected, roleDescription, optionContext, actionHint
    ) {
        { context: Context ->
            NumberPicker(context).apply {
                this.minValue = minValue
                this.maxValue = maxValue
                if (displayedValues != null) {
                    // NumberPicker throws if displayedValues has fewer than maxValue - minValue +
                    // 1 entries. minValue and maxValue are set first so the check uses the new
                    // range.
                    this.displayedValues = displayedValues.toTypedArray()
                }
                // The callback receives the picker's raw value, without valueOffset.
                setOnValueChangedListener { _, _, newVal ->
                    onNumberSelected(newVal)
                }
                setupRoleDescription(this, roleDescription, optionContext, actionHint)
            }
        }
    }
    val updatePicker = remember(roleDescription, value, optionContext, actionHint) {
        { it: NumberPicker ->
            it.value = value
            // optionContext depends on value, so the description is set again on every update and
            // not only when the view is created.
            setupRoleDescription(it, roleDescription, optionContext, actionHint)
        }
    }
    AndroidView(
        factory = numberPickerFactory,
        modifier = modifier,
        update = updatePicker
    )
}

private fun setupRoleDescription(picker: NumberPicker, role: String, option: String, hint: String) {
    // The description goes on the first EditText found inside the picker. If there is none,
    // nothing is set.
    picker.allViews.find { it is EditText }
        ?.setRoleDescriptionAndActionHint(roleDescription = role, stateDescription = "$option, $hint")
}
