/*
 * Two composables render text in the toolkit's style. The String form wraps its text in an
 * AnnotatedString without annotations and forwards every argument to the AnnotatedString form,
 * which picks the renderer. The String form has no onUrlClick or interactionSource, so both stay
 * null on that path. Any click callback leads to a UrlClickableText; with no callback the result
 * is a plain Material Text with no click handling.
 */
package com.ibm.health.ui.compose.component.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/** Plain text in the toolkit's style; see the [AnnotatedString] overload. */
@Composable
fun HuiText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    onClick: (() -> Unit)? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = HuiText(
    text = AnnotatedString(text),
    modifier = modifier,
    color = color,
    textDecoration = textDecoration,
    textAlign = textAlign,
    overflow = overflow,
    maxLines = maxLines,
    style = style,
    onClick = onClick,
    onTextLayout = onTextLayout,
)

/**
 * Text in the toolkit's style. With [onClick] or [onUrlClick] it becomes a [UrlClickableText]:
 * its URL annotations are links that go to [onUrlClick], a tap elsewhere goes to [onClick].
 */
@Composable
fun HuiText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    onClick: (() -> Unit)? = null,
    interactionSource: MutableInteractionSource? = null,
    onUrlClick: ((url: String) -> Unit)? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Either callback alone is enough. With only onClick set, onUrlClick becomes the empty lambda
    // below, so URL annotations still count as links, but tapping one reaches that no-op instead
    // of onClick.
    if (onClick != null || onUrlClick != null) {
        UrlClickableText(
            text = text,
            modifier = modifier,
            color = color,
            textDecoration = textDecoration,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style,
            onClick = onClick,
            interactionSource = interactionSource,
            onUrlClick = onUrlClick ?: {},
            onTextLayout = onTextLayout,
        )
    } else {
        // This branch runs only when there are no callbacks. Material Text takes no
        // interactionSource, so a source passed here without a callback goes unused.
        Text(
            text = text,
            modifier = modifier,
            color = color,
            textDecoration = textDecoration,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style,
            onTextLayout = onTextLayout,
        )
    }
}
