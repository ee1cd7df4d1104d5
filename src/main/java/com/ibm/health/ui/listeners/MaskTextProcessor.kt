package com.ibm.health.ui.listeners

import android.text.Spannable
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.core.text.toSpannable
import kotlin.math.max
import kotlin.math.min

/**
 * Advanced mask text processor that controls the rendering of an [EditText] input field, only allowing a limited set of
 * characters.
 *
 * The particular use case for this processor is being able to show a value made out of several segments, e.g.
 * '--.--.--' for a date input in the format [year].[month].[day], as we're using a plain-text input field that
 * has otherwise no way of allowing someone to freely type into a given format, and only allow input on the segments
 * themselves, where the divider separators are actually hard-coded.
 *
 * @param mask The mask that is to be used for rendering purposes.
 * @param divider The separator character within the mask.
 * @param textColorSpan The color of the text that is valid, entered input.
 * @param placeHolderColorSpan The color of the mask's placeholder characters.
 */
internal class MaskTextProcessor(
    private val mask: String,
    private val divider: Char,
    @ColorInt private val textColorSpan: Int,
    @ColorInt private val placeHolderColorSpan: Int
) {
    /**
     * Filled by prepare for each change; process reads whatever was last prepared.
     */
    private var params = Params(0, 0, 0)

    /**
     * Interceptor method that needs to be called within the [TextWatcher]'s onTextChanged callback
     */
    fun prepare(start: Int, before: Int, count: Int) {
        params = params.copy(
            start = start,
            before = before,
            count = count
        )
    }

    /**
     * Process the [content] based on the set of parameters that were set through the [prepare] method.
     *
     * @param content The string value that should be rendered into the input field.
     * @return A pair with the processed [content] and the new cursor position as int, which can be used
     * for the corresponding [EditText.setSelection] method.
     */
    fun process(content: String): Pair<String, Int> {
        val params = params
        val start = params.start
        val before = params.before
        val count = params.count

        // count > 0 means characters were added; otherwise it is treated as a deletion.
        return if (count > 0) {
            insert(content, start, count)
        } else {
            remove(content, start, before)
        }
    }

    private fun remove(content: String, start: Int, before: Int): Pair<String, Int> {
        // Deleting a divider also clears the slot before it, e.g. mask "--.--" with "12.34" losing
        // "." gives "1-.34", cursor 1. start must be below the mask length.
        val prepareStart = start - if (mask[start] == divider) 1 else 0
        val leftPart = content.substring(0, prepareStart)
        val replaceablePart = mask.substring(prepareStart, start + before)
        val rightPart = content.substring(start)
        val new = leftPart + replaceablePart + rightPart

        return Pair(new, max(0, min(prepareStart, new.length)))
    }

    private fun insert(content: String, start: Int, count: Int): Pair<String, Int> {
        val end = start + count

        // Input that would run past the mask is cut to the mask length.
        if (end > mask.length) {
            return Pair(content.substring(0..mask.lastIndex), mask.length)
        }

        //We need to fill our input with a mask, content (input we want to paste) and actual content before
        //after that we filter the next range by taking characters from the input
        var newContent = when {
            // Typing at the end pads with the rest of the mask.
            content.length == end -> content + mask.substring(end)
            // Input typed just before a divider moves past it, e.g. "5" at 2 in "12.--" gives
            // "12.5-".
            content[end] == divider -> {
                content.substring(0, start) + divider + content.substring(
                    start,
                    end
                ) + content.substring(min(start + count * 2 + 1, content.length))
            }
            else -> {
                // Otherwise the inserted characters overwrite the same number of following
                // characters.
                val startRemove = end
                val endRemove = min(start + count * 2, content.lastIndex)
                content.removeRange(startRemove until endRemove).toString()
            }
        }

        //calculate the new end/start position for the masked/pasted content
        val positionOffset = mask.substring(start..min(end, mask.lastIndex)).count { it == divider }
        val newStart = start
        val newEnd = end + positionOffset

        val contentRange = newStart until newEnd
        var contentPosition = 0

        //since we have inserted something at the current content position, we evaluate the given range
        //and take any proposed characters from our contentRange context, as otherwise the cursor
        //needs to be manually set afterwards and we would end up with an "empty" selection at the
        //end of such string
        newContent = mask.mapIndexed { _, char ->
            if (char != divider && (contentPosition in contentRange || newContent.getOrNull(contentPosition)
                    ?.isDigit() == true)
            ) {
                // Both branches advance contentPosition, keeping content aligned with the mask;
                // the result always has the mask's length and its dividers.
                newContent[contentPosition++]
            } else {
                contentPosition++
                char
            }
        }.joinToString("")

        // The cursor is clamped into the text.
        return Pair(newContent, max(0, min(newEnd, newContent.length)))
    }

    /**
     * Creates a styled text based on the original string
     */
    fun createSpan(string: String): Spannable {
        val spannable = string.toSpannable()
        var position = 0

        spannable.forEach {
            val newPosition = position + 1
            // Dividers and digits get the entered-text color, everything else the placeholder
            // color, one span per character.
            if (it == divider || it.isDigit()) {
                spannable.setSpan(ForegroundColorSpan(textColorSpan), position, newPosition, SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                spannable.setSpan(
                    ForegroundColorSpan(placeHolderColorSpan),
                    position,
                    newPosition,
                    SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            position = newPosition
        }

        return spannable
    }

    private data class Params(

        /**
         * The start position for the currently added/removed character, which is the resulting index where the actual
         * character was placed
         */
        val start: Int,

        /**
         * The number of characters that were replaced or removed. In case of a replace action, we would [count]
         * will be greater than [before]
         */
        val before: Int,

        /**
         * The number of characters added to the text. We normally only ever have one added in the case of
         * IME entry
         */
        val count: Int
    )
}
