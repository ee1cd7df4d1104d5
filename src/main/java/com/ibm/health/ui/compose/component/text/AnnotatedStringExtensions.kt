/*
 * Turns HTML-bearing strings and `Spanned` text into Compose `AnnotatedString`s, mapping bold,
 * italic, underline, color and link spans onto `SpanStyle`s and annotations. The `@Composable`
 * wrappers read `LocalLinkColor` and `LocalTestMode` and hand them to plain functions that do the
 * work, so the same conversion runs outside composition. A link gets a string annotation tagged
 * `TAG_URL`, which `isUrl` and `hasLinks` look up later, and also a `UrlAnnotation` unless test
 * mode is on. Further helpers attach a locale to long text in separator-bounded chunks and join
 * several annotated strings.
 */
package com.ibm.health.ui.compose.component.text

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit

import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.LocalLinkColor
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.util.getSpanned

/**
 * Shared by the link branch of the `Spanned` converter and by `isUrl`; if the two disagree,
 * `hasLinks` stops finding links.
 */
private const val TAG_URL: String = "URL"

@Composable
fun CharSequence.toAnnotatedString(
    color: Color? = LocalLinkColor.current,
    isWrappedLink: Boolean = false,
    vararg values: Any,
): AnnotatedString {
    // An existing `AnnotatedString` is returned as is, keeping its styles, and nothing is
    // remembered.
    if (this is AnnotatedString) return this
    val testMode = LocalTestMode.current
    // The conversion is cached across recompositions, keyed on the receiver, the color and the
    // `values` array.
    return remember(this, color, values) {
        asAnnotatedString(
            linkColor = color,
            isWrappedLink = isWrappedLink,
            isTestMode = testMode,
            *values,
        )
    }
}

fun CharSequence.asAnnotatedString(
    linkColor: Color?,
    isWrappedLink: Boolean = false,
    isTestMode: Boolean = false,
    vararg values: Any,
): AnnotatedString {
    if (this is AnnotatedString) return this
    // With no link color the HTML is not parsed, so the result is the raw text with no styles;
    // otherwise `getSpanned` parses it with null values dropped and the `Spanned` converter styles
    // it.
    return when (linkColor) {
        null -> AnnotatedString(this.toString())
        else -> getSpanned(
            this.toString(),
            *values.filterNotNull().toTypedArray(),
            isWrappedLink = isWrappedLink,
        )
            .toAnnotatedString(
                linkColor = linkColor,
                isTestMode = isTestMode,
            )
    }
}

/**
 * Resolves the `UiString` through the composable `stringResource()` before `getSpanned` applies
 * `values`.
 */
@Composable
fun UiString.spanned(vararg values: Any): Spanned = getSpanned(stringResource(), *values)

/**
 * One span covering the whole text carries the locale list.
 */
private fun String.asAnnotatedStringWithLocale(locale: Locale): AnnotatedString {
    return buildAnnotatedString {
        pushStyle(SpanStyle(localeList = LocaleList(locale)))
        append(this@asAnnotatedStringWithLocale)
        pop()
    }
}

/**
 * Splits the annotated string up in multiple parts if it is too long,
 * each part styled with the given locale.
 *
 * @param locale Current locale
 * @param splitAt Separator to split at
 * @param maxTextLength Max. length of text to split the string at
 */
fun String.asAnnotatedStringWithLocaleLongText(
    locale: Locale,
    splitAt: String = "\n\n",
    maxTextLength: Int = 1000,
): AnnotatedString {
    // Text at or under the limit gets a single locale span; longer text is cut only after
    // separators, each chunk in its own span.
    return if (this.length > maxTextLength) {
        // Each pass pushes a style before searching, so the pass that breaks leaves one style
        // open, and that style covers the tail appended after the loop.
        val stringBuilder = AnnotatedString.Builder()
        var lastPos = 0
        while (true) {
            stringBuilder.pushStyle(SpanStyle(localeList = LocaleList(locale)))
            // `lastIndexOf` searches backward from `lastPos + maxTextLength`, so a chunk ends at
            // the last separator that starts within that window. For example, with length 2500 and
            // a separator at 900, the first chunk is 0 until 902.
            var nextPos = this.lastIndexOf(splitAt, lastPos + maxTextLength)
            nextPos += splitAt.length
            // A result of `splitAt.length - 1` means no separator was found. A result equal to
            // `lastPos` means the only match is the separator that closed the previous chunk.
            // Either way the rest goes into one final chunk, which can exceed `maxTextLength`.
            if (nextPos == (splitAt.length - 1) || nextPos == lastPos) break
            stringBuilder.append(this.substring(lastPos until nextPos))
            stringBuilder.pop()
            lastPos = nextPos
        }
        // Appends the remainder under the style pushed by the last loop pass, then closes it.
        stringBuilder.append(this.substring(lastPos until this.length))
        stringBuilder.pop()
        stringBuilder.toAnnotatedString()
    } else {
        this.asAnnotatedStringWithLocale(locale)
    }
}

/**
 * Build an annotated string from a UiString, converting HTML elements to
 * equivalent Span elements.
 *
 * The following elements will be converted and styled:
 *   - "<b>"
 *   - "<i>"
 *   - "<a href="target">"
 *   - "<span color="target">"
 *
 * This conversion will take place every time a composable accesses this annotated
 * string. If multiple instances of this process are needed, cache the returned string
 * with `remember`.
 *
 * @param this UiString to parse and replace any arguments from
 * @param values list of objects to interpolate into the resulting string
 * @return AnnotatedString derived from this UiString.
 */
@Composable
fun UiString.annotatedString(vararg values: Any): AnnotatedString =
    spanned(*values).toAnnotatedString(
        urlStyle = HuiTheme.typography.body1.copy(
            fontSize = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified
        ).toSpanStyle(),
        linkColor = LocalLinkColor.current,
        isTestMode = LocalTestMode.current
    )

/**
 * Build an annotated string from a resource string, converting HTML elements to
 * style elements.
 *
 * The following elements will be converted and styled:
 *   - "<b>"
 *   - "<i>"
 *   - "<a href="target">"
 *   - "<span color="target">"
 *
 * This conversion will take place every time a composable accesses this annotated
 * string. If multiple instances of this process are needed, cache the returned string
 * with `remember`.
 *
 * @param idRes String resource ID to use.
 * @param values list of objects to interpolate into the resulting string
 * @return AnnotatedString derived from the string resource.
 */
@ReadOnlyComposable
@Composable
fun annotatedStringResource(@StringRes idRes: Int, vararg values: Any): AnnotatedString =
    getSpanned(stringResource(idRes), *values).toAnnotatedString(
        urlStyle = HuiTheme.typography.body1.copy(
            fontSize = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified
        ).toSpanStyle(),
        linkColor = LocalLinkColor.current,
        isTestMode = LocalTestMode.current
    )

/**
 * Composable variant whose default link style uses the theme brand accent in semibold with no
 * underline. It passes `urlStyle` on explicitly, so the link color comes from that style, while
 * test mode is read from the composition.
 */
@Composable
fun Spanned.toAnnotatedString(
    attentionStyle: SpanStyle = SpanStyle(fontWeight = FontWeight.SemiBold),
    italicStyle: SpanStyle = SpanStyle(fontStyle = FontStyle.Italic),
    attentionItalicStyle: SpanStyle = SpanStyle(fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Italic),
    underlineStyle: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
    urlStyle: SpanStyle = SpanStyle(
        color = HuiTheme.colors.brand.brandAccent70,
        fontWeight = FontWeight.SemiBold
    )
): AnnotatedString =
    toAnnotatedString(
        attentionStyle = attentionStyle,
        italicStyle = italicStyle,
        attentionItalicStyle = attentionItalicStyle,
        underlineStyle = underlineStyle,
        linkColor = LocalLinkColor.current,
        urlStyle = urlStyle,
        isTestMode = LocalTestMode.current
    )

/**
 * Appends the plain text first, then lays a style over each span's start and end; overlapping
 * spans stack. Span types not matched below add nothing, and neither does a `StyleSpan` whose
 * style is not bold, italic or bold-italic.
 */
fun Spanned.toAnnotatedString(
    attentionStyle: SpanStyle = SpanStyle(fontWeight = FontWeight.SemiBold),
    italicStyle: SpanStyle = SpanStyle(fontStyle = FontStyle.Italic),
    attentionItalicStyle: SpanStyle = SpanStyle(fontWeight = FontWeight.SemiBold, fontStyle = FontStyle.Italic),
    underlineStyle: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
    linkColor: Color,
    urlStyle: SpanStyle = SpanStyle(
        color = linkColor,
        fontWeight = FontWeight.SemiBold,
        textDecoration = TextDecoration.Underline
    ),
    isTestMode: Boolean = false
): AnnotatedString {
    return buildAnnotatedString {
        append(this@toAnnotatedString.toString())

        // Asking for `Any` returns spans of every type, so the `when` decides which ones are used.
        this@toAnnotatedString.getSpans(0, this@toAnnotatedString.length, Any::class.java).forEach { span ->
            val start = this@toAnnotatedString.getSpanStart(span)
            val end = this@toAnnotatedString.getSpanEnd(span)
            when (span) {
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> addStyle(attentionStyle, start, end)
                    Typeface.ITALIC -> addStyle(italicStyle, start, end)
                    Typeface.BOLD_ITALIC -> addStyle(attentionItalicStyle, start, end)
                }
                is UnderlineSpan -> {
                    addStyle(underlineStyle, start, end)
                }
                is ForegroundColorSpan -> {
                    // The span's ARGB int becomes a Compose `Color`, so colors from `<span color>`
                    // survive conversion.
                    @Suppress("DEPRECATION")
                    addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
                }
                is URLSpan -> {
                    addStyle(urlStyle, start, end)
                    // The string annotation is added in both modes, so tag lookups and `hasLinks`
                    // behave the same in test mode; only the `UrlAnnotation` is left out there.
                    if (!isTestMode) addUrlAnnotation(UrlAnnotation(span.url), start, end)
                    addStringAnnotation(TAG_URL, span.url, start, end)
                }
            }
        }
    }
}

/**
 * True only for ranges added by the link branch of the `Spanned` converter.
 */
val AnnotatedString.Range<String>.isUrl: Boolean
    get() = tag == TAG_URL

/**
 * Checks string annotations over the whole text; an empty string gives false.
 */
fun AnnotatedString.hasLinks(): Boolean =
    getStringAnnotations(0, length).any { it.isUrl }

fun Iterable<AnnotatedString>.joinToAnnotatedString(separator: String): AnnotatedString {
    // `first()` throws `NoSuchElementException` on an empty iterable. Seeding the builder with it
    // keeps its styles and annotations.
    val builder = AnnotatedString.Builder(first())
    for (next in drop(1)) {
        // The separator is appended unstyled, so joining ["a", "b"] with ", " gives "a, b".
        builder.append(separator)
        builder.append(next)
    }
    return builder.toAnnotatedString()
}

// Previews

@Composable
@Preview(showBackground = true)
fun AnnotatedStringHtmlPreview() =
    HuiPreviewTheme {
        // Shows text colored by hand next to HTML converted through the composable `Spanned`
        // overload.
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = HuiTheme.colors.signal.green)) { append("red") }
                append(" ")
                withStyle(SpanStyle(color = HuiTheme.colors.signal.yellow)) { append("dragon") }
            },
            modifier = Modifier.padding(HuiTheme.dimens.double)
        )

        val email = "user@mail.example"
        // The nested `<b><i>` and the `<a href>` exercise the style and link branches of the
        // converter.
        val spanned = getSpanned(
            "Lorem ipsum odor amet, consectetuer adipiscing elit. Natoque nibh vulputate facilisi nibh " +
                "et hac elementum sodales? Pharetra scelerisque curabitur pharetra; placerat <b><i>luctus</i></b> porttitor urna. <a href=\"$email\">Aliquam egestas</a> mollis maximus purus enim."
        )
        Text(
            text = spanned.toAnnotatedString(),
            modifier = Modifier.padding(HuiTheme.dimens.double)
        )

        // Squares
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = HuiTheme.colors.signal.red)) { append("red square ") }
                withStyle(SpanStyle(color = HuiTheme.colors.signal.orange)) { append("dragon square ") }
                withStyle(SpanStyle(color = HuiTheme.colors.signal.yellow)) { append("skimboard") }
            },
            modifier = Modifier.padding(HuiTheme.dimens.double)
        )
    }

/**
 * Renders only the three-color line, on its own.
 */
@Composable
@Preview(showBackground = true)
fun AnnotatedStringsSquarePreview() =
    HuiPreviewTheme {
        // Squares
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = HuiTheme.colors.signal.red)) { append("red square ") }
                withStyle(SpanStyle(color = HuiTheme.colors.signal.orange)) { append("dragon square ") }
                withStyle(SpanStyle(color = HuiTheme.colors.signal.yellow)) { append("skimboard") }
            },
            modifier = Modifier.padding(HuiTheme.dimens.double)
        )
    }
