package com.ibm.health.ui.util

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/**
 * This text with its HTML markup turned into spans (see [getSpanned]), where each link calls
 * [onClick] instead of opening its URL.
 */
fun String.getClickableSpanned(onClick: () -> Unit): Spanned {
    val spanned = SpannableString(getSpanned())
    spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { link ->
        val start = spanned.getSpanStart(link)
        val end = spanned.getSpanEnd(link)
        spanned.removeSpan(link)
        spanned.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
    return spanned
}
