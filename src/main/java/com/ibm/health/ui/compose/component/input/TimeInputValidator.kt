/*
 * Handles HH:mm times typed as bare digits. A visual transformation shows the colon, format strips
 * it, and parse reads the displayed text with the same formatter.
 */
package com.ibm.health.ui.compose.component.input

import androidx.compose.ui.text.input.VisualTransformation
import com.ibm.health.common.android.utils.toLocalTimeOrNull
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.text.Regex

class TimeInputValidator : DateTimeInputValidator<LocalTime>(
    format = Regex("^\\d{2}:\\d{2}\$"),
    formatter = DateTimeFormatter.ofPattern(inputFormat)
) {

    private val divider = ":"

    override val visualTransformation: VisualTransformation = DividerVisualTransformation(
        inputFormat = inputFormat,
        dividerAfterPositions = listOf(1),
        divider = divider
    )

    /**
     * "HH:mm" without ":" leaves 4 characters, so input is capped at four digits.
     */
    override val maxLength = inputFormat.replace(divider, "").length

    override fun isValid(value: LocalTime): Boolean {
        // TODO add validation rules
        return true
    }

    override fun parse(input: String): LocalTime? {
        return input.displayedText().toLocalTimeOrNull(formatter)
    }

    override fun format(value: LocalTime): String {
        // For example, 09:05 formats to "09:05" and then becomes "0905", which matches the
        // digits-only input.
        return value.format(formatter).replace(divider, "")
    }

    companion object {
        private const val inputFormat = "HH:mm"
    }
}
