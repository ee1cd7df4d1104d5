package com.ibm.health.common.utils

private val titleRegex = Regex("<head[^>]*>.*?<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
private val bodyRegex = Regex("<body[^>]*>(.*)</body>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))

/** The text of the `<title>` in the `<head>` of [html], if there is one. */
fun getHtmlTitleFromHeader(html: String): String? =
    titleRegex.find(html)?.groupValues?.get(1)?.trim()?.takeIfNotBlank()

@JvmName("getHtmlTitleFromHeaderExt")
fun String.getHtmlTitleFromHeader(): String? = getHtmlTitleFromHeader(this)

/** The content of the `<body>` of [html], or the whole text if it has no body. */
fun getHtmlContentFromBody(html: String): String = bodyRegex.find(html)?.groupValues?.get(1) ?: html

@JvmName("getHtmlContentFromBodyExt")
fun String.getHtmlContentFromBody(): String = getHtmlContentFromBody(this)
