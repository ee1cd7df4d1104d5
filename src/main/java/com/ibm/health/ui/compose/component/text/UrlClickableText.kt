/*
 * Renders annotated text whose URL annotations can be opened by tapping or from the keyboard, with
 * every other tap going to an optional onClick. UrlClickableText gathers the URL annotations in
 * reading order and keeps the highlighted one in a MutableState. The private navigation helpers
 * move that state or pass focus on to neighbouring elements. Each time the state changes, a
 * restyled copy of the text is built. HuiClickableText stores the latest text layout so it can
 * turn a tap position into a character offset, and UrlClickableText resolves that offset back to a
 * link through getLink.
 */
package com.ibm.health.ui.compose.component.text

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

import com.ibm.health.ui.compose.common.focusableInNonTouchMode
import com.ibm.health.ui.compose.common.isActionDown
import com.ibm.health.ui.compose.common.isActionUp
import com.ibm.health.ui.compose.common.rememberInteractionSource
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * Key handling is attached only when the text has at least one URL annotation. Taps are always
 * handled: a tap on a link calls onUrlClick with the annotation's item, and any other tap calls
 * onClick if it is set.
 */
@Composable
fun UrlClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    style: TextStyle = LocalTextStyle.current,
    onClick: (() -> Unit)? = null,
    interactionSource: MutableInteractionSource? = null,
    onUrlClick: (url: String) -> Unit,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Sorting by start makes next and previous follow reading order. For example, links starting
    // at 40 and 5 become the list [5, 40].
    val links = text.getStringAnnotations(0, text.length)
        .filter { it.isUrl }
        .sortedBy { it.start }
    // Without any link, the plain modifier is used and no key events are consumed.
    val clickable = links.isNotEmpty()
    val focusInteractionSource = rememberInteractionSource()
    val isFocused by focusInteractionSource.collectIsFocusedAsState()
    // Holds the highlighted link, or null for none, and is shared with the navigation helpers,
    // which write to it directly.
    val focusedLink = remember { mutableStateOf<AnnotatedString.Range<String>?>(null) }

    // Runs again on every focus change. Gaining focus highlights the first link, and losing focus
    // clears the highlight.
    LaunchedEffect(isFocused) {
        focusedLink.value = if (isFocused) {
            links.first()
        } else {
            null
        }
    }

    val colors = HuiTheme.colors

    // The key includes focusedLink.value, so each keyboard step rebuilds the string with the
    // highlight on the new range.
    val linkedText = remember(text, colors, isFocused, focusedLink.value) {
        buildAnnotatedString {
            append(text)
            focusedLink.value?.let {
                // Only a span style is added, so character offsets in linkedText stay identical to
                // those in text.
                addStyle(
                    SpanStyle(
                        color = colors.brand.onBrandAccent,
                        fontWeight = FontWeight.Bold,
                        background = colors.brand.brandAccent,
                    ),
                    it.start,
                    it.end,
                )
            }
        }
    }

    val focusManager = LocalFocusManager.current
    val modifierWithKeyHandling = if (clickable) {
        // Returning true consumes the event. Any unlisted key returns false so it can propagate.
        modifier.onKeyEvent {
            when (it.key) {
                Key.Tab -> {
                    // Navigation acts on key down only, so one press moves by exactly one link.
                    // Shift reverses the direction.
                    if (it.isActionDown) {
                        if (it.isShiftPressed) {
                            navigateToPreviousLink(links, focusedLink, focusManager)
                        } else {
                            navigateToNextLink(links, focusedLink, focusManager)
                        }
                    }
                }

                Key.DirectionRight -> {
                    if (it.isActionDown) {
                        navigateToNextLink(links, focusedLink, focusManager)
                    }
                }

                Key.DirectionLeft -> {
                    if (it.isActionDown) {
                        navigateToPreviousLink(links, focusedLink, focusManager)
                    }
                }

                Key.Spacebar, Key.Enter -> {
                    // Activation waits for key up, so a single press opens the link once. It does
                    // nothing while no link is highlighted.
                    if (it.isActionUp) {
                        focusedLink.value?.let { range -> onUrlClick(range.item) }
                    }
                }

                else -> return@onKeyEvent false
            }

            true
        }
    } else {
        modifier
    }

    // Focus changes are reported to focusInteractionSource, which drives isFocused and therefore
    // the highlight effect above.
    val modifierWithFocus = modifierWithKeyHandling
        .focusableInNonTouchMode(clickable, focusInteractionSource)

    val contentColor = LocalContentColor.current
    // The ambient content color replaces the color in style. The explicit color parameter is still
    // passed separately below.
    val textStyle = style.copy(color = contentColor)

    // The highlighted copy is drawn, but link lookups use the original text, which is valid
    // because the offsets match. Press feedback is shown only for offsets that are not on a link.
    HuiClickableText(
        linkedText,
        modifierWithFocus,
        color,
        fontSize,
        fontStyle,
        fontWeight,
        fontFamily,
        letterSpacing,
        textDecoration,
        textAlign,
        lineHeight,
        overflow,
        softWrap,
        maxLines,
        minLines,
        inlineContent,
        textStyle,
        interactionSource = interactionSource,
        showInteraction = { text.getLink(it) == null },
        onTextLayout = onTextLayout,
        onClick = {
            text.getLink(it)?.let { link -> onUrlClick(link.item) } ?: onClick?.invoke()
        },
    )
}

/**
 * Advances the shared highlight, or hands focus to the next element once the last link is passed.
 */
private fun navigateToNextLink(
    links: List<AnnotatedString.Range<String>>,
    focusedLink: MutableState<AnnotatedString.Range<String>?>,
    focusManager: FocusManager,
) {
    // indexOf gives -1 when no link is highlighted, so the first step forward lands on index 0.
    // With 3 links and index 2, 2 + 1 >= 3, so focus moves to the next element instead of wrapping
    // around.
    val index = links.indexOf(focusedLink.value)
    if (index + 1 >= links.size) {
        focusManager.moveFocus(FocusDirection.Next)
    } else {
        focusedLink.value = links[index + 1]
    }
}

/**
 * Mirrors navigateToNextLink in reverse. With 3 links and index 1, the highlight moves to index 0.
 * At index 0, or -1 when nothing is highlighted, focus moves to the previous element instead.
 */
private fun navigateToPreviousLink(
    links: List<AnnotatedString.Range<String>>,
    focusedLink: MutableState<AnnotatedString.Range<String>?>,
    focusManager: FocusManager,
) {
    val index = links.indexOf(focusedLink.value)
    if (index - 1 < 0) {
        focusManager.moveFocus(FocusDirection.Previous)
    } else {
        focusedLink.value = links[index - 1]
    }
}

/**
 * Only the first annotation at the offset is checked. If a non-URL annotation comes first there,
 * the result is null even when a URL annotation also covers that offset.
 */
private fun AnnotatedString.getLink(index: Int): AnnotatedString.Range<String>? {
    val range = getStringAnnotations(index, index).firstOrNull()
    return if (range?.isUrl == true) {
        range
    } else {
        null
    }
}

/**
 * Plain Text with tap detection that reports the tapped character offset and optionally emits
 * press interactions.
 */
@Composable
private fun HuiClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    style: TextStyle = LocalTextStyle.current,
    interactionSource: MutableInteractionSource? = null,
    showInteraction: (offset: Int) -> Boolean = { false },
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (offset: Int) -> Unit,
) {
    // Filled by each layout pass. While it is null, before the first layout, taps are ignored and
    // no press is emitted.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Keyed on onClick, so the gesture detector restarts with the latest callback whenever onClick
    // changes.
    val pressIndicator = Modifier.pointerInput(onClick) {
        detectTapGestures(
            // Emits press interactions only where the pressed offset should show them
            onPress = { pos ->
                val offset = layoutResult.value?.getOffsetForPosition(pos)
                if (interactionSource != null && offset != null && showInteraction(offset)) {
                    val press = PressInteraction.Press(pos)
                    interactionSource.emit(press)
                    // tryAwaitRelease returns true on release and false on cancellation, so every
                    // emitted Press is followed by exactly one Release or Cancel.
                    if (tryAwaitRelease()) {
                        interactionSource.emit(PressInteraction.Release(press))
                    } else {
                        interactionSource.emit(PressInteraction.Cancel(press))
                    }
                }
            },
            onTap = { pos ->
                layoutResult.value?.let { layoutResult ->
                    onClick(layoutResult.getOffsetForPosition(pos))
                }
            }
        )
    }

    // The layout callback stores the result first for tap mapping, then forwards it to the
    // caller's onTextLayout.
    Text(
        text = text,
        modifier = modifier.then(pressIndicator),
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        inlineContent = inlineContent,
        style = style,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
    )
}
