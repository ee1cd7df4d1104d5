package com.ibm.health.ui.webview

import com.ibm.health.common.security.android.webview.SafeWebView

private const val ASSET_BASE_URL = "file:///android_asset/"

/** The part between `<body ...>` and `</body>`; the whole text when it has no body tags. */
fun substringHtmlBody(html: String): String {
    val start = Regex("<body[^>]*>", RegexOption.IGNORE_CASE).find(html) ?: return html
    val end = html.lastIndexOf("</body>", ignoreCase = true).takeIf { it >= start.range.last } ?: html.length
    return html.substring(start.range.last + 1, end)
}

/**
 * Loads [htmlBody] as a page of its own on the background [color] (ARGB), relative to the app's
 * assets so that asset files the text names resolve. [applyPadding] gives the page the default
 * content padding.
 */
fun SafeWebView.loadHtmlWithAssetFile(htmlBody: String, color: Int, applyPadding: Boolean = true) {
    val background = String.format("#%06X", color and 0xFFFFFF)
    val padding = if (applyPadding) "16px" else "0"
    val page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
        "<style>body { background-color: $background; margin: 0; padding: $padding; }</style>" +
        "</head><body>$htmlBody</body></html>"
    setBackgroundColor(color)
    loadDataWithBaseURL(ASSET_BASE_URL, page, "text/html", "UTF-8", null)
}
