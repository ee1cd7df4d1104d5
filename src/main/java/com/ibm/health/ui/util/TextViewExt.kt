/*
 * Extension helpers for TextView that tint the start compound drawable, set text and hide the view
 * when it is empty, and enable a link movement method only when the text has clickable spans.
 * updateLinkSpans uses getSelectedSpan to find the ClickableSpan between the text's Selection
 * cursors. It then recolors that link and sets the selection over it, so the next call finds the
 * same link. The remaining helpers set all four relative drawables or assign text only when it
 * differs.
 */
package com.ibm.health.ui.util

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.method.MovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import me.saket.bettermovementmethod.BetterLinkMovementMethod

fun TextView.drawableColor(@ColorRes color: Int) {
    // The first entry of compoundDrawablesRelative is the start slot, so only the start drawable
    // is tinted; if that slot is null, nothing changes even when other drawables exist.
    compoundDrawablesRelative.firstOrNull()?.apply {
        // SRC_ATOP keeps the drawable's alpha shape and paints it in the given color.
        val colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(context, color),
            PorterDuff.Mode.SRC_ATOP
        )
        this.colorFilter = colorFilter
    }
}

fun TextView.setOrHideIfEmpty(string: CharSequence?, view: View? = null) {
    // Text is always assigned, so null or empty also clears the old text before the target view is
    // set to GONE.
    text = string
    (view ?: this).visibility = if (!string.isNullOrEmpty()) View.VISIBLE else View.GONE
}

fun TextView.setOrHideIfEmpty(@StringRes stringRes: Int?, view: View? = null) {
    // With a null resource the previous text stays in place, but the target view is hidden.
    if (stringRes != null) {
        setText(stringRes)
    }
    (view ?: this).visibility = if (stringRes != null) View.VISIBLE else View.GONE
}

fun TextView.setMovementMethodIfNeeded(
    method: MovementMethod = BetterLinkMovementMethod.getInstance()
) {
    // Text that is not Spanned yields null here, which is handled the same as having no clickable
    // spans.
    val spans = (text as? Spanned)?.getSpans(0, text.length, ClickableSpan::class.java)

    // Only keep a movement method when the text contains clickable spans
    this.movementMethod = if (spans.isNullOrEmpty()) {
        null
    } else {
        method
    }

    // Lets accessibility services know the view's content changed after the movement method was
    // swapped.
    sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
}

/**
 * Updates the styling of [TextView.getText] [Spannable] links to reflect current selection state,
 * helping keyboard and screen reader users.
 *
 * @param [textColor] Text color ColorList on highlight.
 * @param [backgroundColor] Background color ColorList on highlight.
 * @param [isBold] Whether links should be displayed bold.
 */
fun TextView.updateLinkSpans(textColor: ColorStateList, backgroundColor: ColorStateList, isBold: Boolean) {
    // Plain text without spans returns early and leaves the view unchanged.
    val textViewSpannable = this.text as? Spannable ?: return
    // The selected link is read before any spans are removed or added in the loop below.
    val selectedSpan = getSelectedSpan(textViewSpannable)
    val spans = textViewSpannable.getSpans(0, textViewSpannable.length, ClickableSpan::class.java)

    spans.forEach {
        val spanStart = textViewSpannable.getSpanStart(it)
        val spanEnd = textViewSpannable.getSpanEnd(it)

        // Cleanup previous spans
        textViewSpannable.getSpans(spanStart, spanEnd, BackgroundColorSpan::class.java)
            .firstOrNull()
            .let { current -> textViewSpannable.removeSpan(current) }
        // Only the first overlapping color span of each type is removed per link.
        textViewSpannable.getSpans(spanStart, spanEnd, ForegroundColorSpan::class.java)
            .firstOrNull()
            .let { current -> textViewSpannable.removeSpan(current) }

        // A link is highlighted only while it is selected and the view is focused and enabled;
        // every other link keeps no color spans after the cleanup above.
        if (it == selectedSpan && this.hasFocus() && this.isEnabled) {
            // Colors are looked up for the enabled and selected state, falling back to each list's
            // default color.
            val selectedState = intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected)
            val selectedTextColor = textColor.getColorForState(selectedState, textColor.defaultColor)
            val selectedBackgroundColor = backgroundColor.getColorForState(
                selectedState,
                backgroundColor.defaultColor
            )

            // Apply new spans
            textViewSpannable.setSpan(
                BackgroundColorSpan(selectedBackgroundColor),
                spanStart,
                spanEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textViewSpannable.setSpan(
                ForegroundColorSpan(selectedTextColor),
                spanStart,
                spanEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Setting the selection over the link keeps getSelectedSpan pointing at it on the next
            // update.
            Selection.setSelection(
                textViewSpannable,
                spanStart,
                spanEnd
            )
        }

        // Link text styling
        if (isBold) {
            // Remove any existing font styles
            textViewSpannable.getSpans(
                spanStart,
                spanEnd,
                StyleSpan::class.java
            ).firstOrNull().let { current -> textViewSpannable.removeSpan(current) }

            // Bold is applied to every link, whether or not it is selected.
            textViewSpannable.setSpan(
                StyleSpan(Typeface.BOLD),
                spanStart,
                spanEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

/**
 * Helper method to return the selected span from [Selection].
 * @param [s] The spannable string which has selection cursors on.
 * @return [ClickableSpan] The selected [ClickableSpan] between selection cursors.
 */
fun getSelectedSpan(s: Spanned): ClickableSpan? {
    // All spans are scanned because the Selection cursors are stored as marker spans.
    val spans = s.getSpans(0, s.length, Any::class.java)

    var selectionStart = -1
    var selectionEnd = -1

    spans.forEach {
        when (it) {
            Selection.SELECTION_START -> selectionStart = s.getSpanStart(it)
            Selection.SELECTION_END -> selectionEnd = s.getSpanEnd(it)
        }
    }

    // A missing cursor or a collapsed selection, such as start 5 and end 5, means no link is
    // selected.
    if (selectionStart < 0 || selectionEnd < 0 || selectionEnd == selectionStart) return null

    val spansInSelectionRange: Array<out ClickableSpan>
    // A backward selection, such as start 10 and end 4, is queried as the range 4 to 10.
    if (selectionEnd > selectionStart) {
        spansInSelectionRange = s.getSpans(selectionStart, selectionEnd, ClickableSpan::class.java)
    } else {
        spansInSelectionRange = s.getSpans(selectionEnd, selectionStart, ClickableSpan::class.java)
    }

    return spansInSelectionRange.firstOrNull()
}

fun TextView.setDrawables(
    @DrawableRes startRes: Int = 0,
    @DrawableRes topRes: Int = 0,
    @DrawableRes endRes: Int = 0,
    @DrawableRes bottomRes: Int = 0
) {
    // A value of 0 leaves that slot empty, and each call replaces all four drawables.
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(startRes, topRes, endRes, bottomRes)
}

fun TextView.setTextIfChanged(text: String) {
    // Comparing the string form skips an identical assignment, so text watchers are not triggered
    // and styled text with the same characters is kept.
    if (this.text.toString() != text) {
        this.text = text
    }
}
