/*
 * Displays raw input with a divider after the given indexes and, when enabled, appends the untyped
 * rest of the input format as a hint, which can be dimmed. Cursor positions are translated by a
 * DividerOffsetMapping built from the same positions.
 */
package com.ibm.health.ui.compose.component.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import com.ibm.health.ui.compose.theme.HuiColors

class DividerVisualTransformation(
    private val dividerAfterPositions: List<Int>,
    private val divider: String,
    private val inputFormat: String,
    private val colors: HuiColors? = null,
    private val addInputFormatSuffix: Boolean = false
) : VisualTransformation {

    /**
     * Created once and shared by every filter call, since it depends only on the divider
     * positions.
     */
    private val offsetMapping = DividerOffsetMapping(dividerAfterPositions)
    override fun filter(text: AnnotatedString): TransformedText {
        val string = text.text.addDividers(dividerAfterPositions, divider)

        return TransformedText(
            text = buildAnnotatedString {
                append(string)

                // The suffix is cut at the shown length, which relies on the dividers standing
                // where the format's separators stand: with "dd.MM.yyyy", shown text "05.0" gets
                // "M.yyyy", so the result is "05.0M.yyyy".
                if (addInputFormatSuffix && string.length < inputFormat.length) {

                    append(
                        buildAnnotatedString {
                            val suffix = inputFormat.substring(
                                startIndex = string.length,
                                endIndex = inputFormat.length
                            )
                            append(suffix)
                            // Dim the not yet typed part of the input format
                            if (colors != null) {
                                // The range is relative to the inner string, so only the suffix is
                                // dimmed and the typed part is not.
                                addStyle(
                                    SpanStyle(color = colors.background.onBackground70),
                                    0,
                                    suffix.length
                                )
                            }
                        }
                    )
                }
            },
            offsetMapping = offsetMapping
        )
    }
}
