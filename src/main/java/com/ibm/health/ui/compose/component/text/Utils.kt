/*
 * Adds per-line metrics to TextLayoutResult, computed from the style's font size and line height
 * rather than measured glyphs, and builds a string that text-to-speech reads verbatim. Each metric
 * clamps the line index to the last line.
 */
package com.ibm.health.ui.compose.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import kotlin.math.min

fun TextLayoutResult.getLineAscent(line: Int): Float {
    return getLineBottom(min(line, lineCount - 1)) - layoutInput.run {
        with(density) { style.fontSize.toPx() }
    }
}

fun TextLayoutResult.getLineDescent(line: Int): Float {
    return min(line, lineCount - 1).let {
        getLineBottom(it) -
                (getLineBaseLine(it) - layoutInput.run { with(density) { style.fontSize.toPx() } } - getLineTop(it))
    }
}

// Baseline derived from the first baseline plus whole line heights, clamped to the last line.
fun TextLayoutResult.getLineBaseLine(line: Int): Float {
    return firstBaseline + min(line, lineCount - 1) *
            layoutInput.run { with(density) { style.lineHeight.toPx() } }
}

@Composable
fun verbatimString(text: String): AnnotatedString =
    buildAnnotatedString {
        pushTtsAnnotation(VerbatimTtsAnnotation(text))
        append(text)
        pop()
    }
