@file:JvmName("TimeValidatorKt")

package com.ibm.health.common.ui.datetime

import com.ibm.health.common.utils.UiString
import kotlinx.datetime.LocalTime
import uistrings.com.ibm.health.common.ui.CommonUiStringId
import uistrings.com.ibm.health.common.ui.hui_date_input_format_error

/**
 * Time input validator returning an error [UiString], or null if the time is valid.
 */
public fun timeInputValidator(
    time: LocalTime?
): UiString? = when {
    // Only null is rejected. There is no range check here, since any existing LocalTime is already
    // a valid time.
    time == null -> CommonUiStringId.hui_date_input_format_error("hh:mm")
    else -> null
}
