package com.ibm.health.ui.links

import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import androidx.annotation.StringRes
import com.ibm.ibmhealth_ui_common.R

/**
 * The enum holding all kinds of link types id.
 *
 * [Default] for all inactive link types.
 *
 * [LinkApp] for custom tab behavior.
 *
 * [LinkBrowser] for active link that opens in web browser.
 *
 * [Call] for phone dialer.
 *
 * [Sms] for message app.
 *
 * [Mail] for mail app.
 */
enum class LinkType(@StringRes val actionLabel: Int?) {

    /** Passive link. */
    Default(null),

    /** Initiates a Chrome Custom Tab. */
    LinkApp(R.string.hui_link_open_within_app_a11y_android),

    /** Open link in a browser app. */
    LinkBrowser(R.string.hui_link_open_browser_a11y_android),

    /** Offers to open an email application. */
    Mail(R.string.hui_link_mail_hint_a11y_android),

    /** Offers to open phone or similar application. */
    Call(R.string.hui_link_call_hint_a11y_android),

    /** Offers to open a messages application. */
    Sms(R.string.hui_link_sms_hint_a11y_android),

    /** Offers to open a document viewer application. */
    Document(R.string.hui_open_document_hint_a11y_android);

    companion object {
        /** @param value the type ordinal */
        fun valueOf(value: Int): LinkType? = entries.getOrNull(value)

        /** Guess link type from a given string.
         * @param text A text constructed from an html string
         * @return the link type or null if it is not possible guess due missing information */
        fun guessLinkType(text: CharSequence): LinkType? {
            // Plain strings carry no spans, so no type can be guessed from them.
            val spannable = text as? Spanned ?: return null
            val spans = spannable.getSpans(0, text.length, ClickableSpan::class.java)
            // Only the first clickable span is examined; any further links are ignored.
            val span = spans?.firstOrNull()
            return when {
                span == null -> null
                // A link that covers only part of the text is treated as passive.
                spannable.getSpanStart(span) != 0 || spannable.getSpanEnd(span) != spannable.length -> Default
                // Clickable spans other than URLSpan are handled in the app.
                span !is URLSpan -> LinkApp
                // Prefix checks ignore case, so "TEL:" also maps to Call; unknown schemes such as
                // "ftp:" fall through to Default.
                span.url.startsWith("tel:", ignoreCase = true) -> Call
                span.url.startsWith("sms:", ignoreCase = true) -> Sms
                span.url.startsWith("mailto:", ignoreCase = true) -> Mail
                span.url.startsWith("$", ignoreCase = true) -> LinkApp
                span.url.startsWith("http:", ignoreCase = true) -> LinkBrowser
                span.url.startsWith("https:", ignoreCase = true) -> LinkBrowser
                else -> Default
            }
        }
    }
}
