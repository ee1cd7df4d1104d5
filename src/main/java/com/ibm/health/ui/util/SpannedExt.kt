package com.ibm.health.ui.util

import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan

/**
 * Turns a text with the HTML markup the strings carry (`<b>`, `<i>`, `<a href>`, `<span>`) into a
 * [Spanned]. [values], when given, are applied as format arguments first. With [isWrappedLink] the
 * whole text is a link to itself; with [boldLinks] every link is also set in bold.
 */
fun getSpanned(
    text: String,
    vararg values: Any,
    isWrappedLink: Boolean = false,
    boldLinks: Boolean = true,
): Spanned {
    val formatted = if (values.isEmpty()) text else text.format(*values)
    val html = if (isWrappedLink) "<a href=\"$formatted\">$formatted</a>" else formatted
    val spanned = SpannableString(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY))
    if (boldLinks) {
        spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { link ->
            spanned.setSpan(
                StyleSpan(Typeface.BOLD),
                spanned.getSpanStart(link),
                spanned.getSpanEnd(link),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }
    return spanned
}

/** This text with its HTML markup turned into spans, see [getSpanned]. */
fun String.getSpanned(): Spanned = getSpanned(this)
