/*
 * Renders a vertical list of text items, each led by a marker: a custom icon, a right-aligned
 * number, or a bullet glyph. Blank entries are dropped before anything else, so both the numbering
 * and the accessibility "item i of n" state count only the items that are shown. When numbering,
 * the widest label is measured once so that all numbers share one column width. With a custom
 * icon, each row's text layout callback writes a vertical offset into per-row state, and the
 * icon's layout modifier reads that offset to place itself. The icon therefore sits in its final
 * position only after the text has been laid out once.
 */
package com.ibm.health.ui.compose.component.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.LocalLinkColor
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.ibmhealth.ui.compose.R
import com.ibm.ibmhealth_ui_common.R as CommonR

/**
 * Bullet list
 *
 * @param bullets List of strings to render as bulleted items.
 * @param modifier Modifier for the composable.
 * @param testTagPrefix Prefix for bullet items to apply test tags. Item with index 0 will have
 * postfix "0".
 * @param onLinkClick Callback for when link is clicked.
 * @param style This style will be applied to the whole content
 * @param icon Icon to be used instead of default icon. Default is null.
 * @param numbers If default icon is used this indicates if the Bullets should be numbered or use
 * icons.
 */
@Composable
fun HuiBulletList(
    bullets: List<CharSequence>,
    modifier: Modifier = Modifier,
    testTagPrefix: String = "bullets",
    style: TextStyle = LocalTextStyle.current,
    onLinkClick: ((String) -> Unit)? = null,
    icon: Painter? = null,
    numbers: Boolean = false,
) {
    // Keyed on the list, so the filtering reruns only when a different or unequal list is passed;
    // a list of only blank strings renders an empty column.
    val nonBlankBullets = remember(bullets) { bullets.filterNot { it.isBlank() } }
    val bulletCount = remember(nonBlankBullets) { nonBlankBullets.size }
    val numberWidth = if (numbers) {
        // Space needed for the longest list indication
        val textMeasurer = rememberTextMeasurer()
        // The last label has the most digits, so its width is used for every number, e.g. 12 items
        // measure "12.". The result is in pixels and is converted to dp below.
        val digitsWidth = remember(style, textMeasurer, bulletCount) {
            textMeasurer.measure("$bulletCount.", style).size.width
        }
        with(LocalDensity.current) { digitsWidth.toDp() }
    } else {
        // Without numbering, this width is never applied.
        0.dp
    }
    val linkColor = LocalLinkColor.current

    Column(
        modifier,
        Arrangement.spacedBy(HuiTheme.dimens.one),
        horizontalAlignment = Alignment.Start,
    ) {
        nonBlankBullets.forEachIndexed { index, txt ->
            val str = remember(txt) { txt.asAnnotatedString(linkColor) }
            // Position is 1-based, so the third of five items yields the arguments 3 and 5.
            val a11yText = stringResource(
                id = CommonR.string.hui_bulleted_list_a11y,
                index + 1,
                bulletCount,
            )

            val tagModifier = Modifier
                .huiTestTag("${testTagPrefix}_$index")
                .semantics { stateDescription = a11yText }

            // Pixel offset from the top of the text to where the icon's centre should sit. It
            // starts at 0, so until the first text layout the icon is centred on the row's top
            // edge.
            val bulletSize = remember { mutableFloatStateOf(0f) }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                // With a custom icon the icon is centered between ascent and baseline of the first line
                val onTxtLayout: (TextLayoutResult) -> Unit = if (icon != null) {
                    {
                        // Midpoint between the two values of the first line, e.g. 4px and 20px
                        // give 4 + (20 - 4) / 2 = 12px.
                        val startAscent = it.getLineAscent(0)
                        bulletSize.floatValue =
                            startAscent + (
                                it.getLineBaseLine(0) - startAscent
                                ) / 2
                    }
                } else {
                    {}
                }
                if (icon != null) {
                    val iconBaseLine = with(LocalDensity.current) {
                        bulletSize.floatValue.toDp()
                    }
                    Icon(
                        icon, null,
                        if (LocalInspectionMode.current || LocalTestMode.current) {
                            // In previews and test mode the icon is laid out without the offset,
                            // so its position does not depend on the text layout callback.
                            Modifier
                        } else {
                            // The reported size is the icon's own size, and only its drawing
                            // position moves. For example, an offset of 12px and an icon height of
                            // 16px place the icon at y = 4, which puts its centre at 12.
                            Modifier.layout { measurable, constraints ->
                                val placeable = measurable.measure(constraints)

                                val height = placeable.height
                                layout(placeable.width, height) {
                                    placeable.place(
                                        0,
                                        iconBaseLine.roundToPx() - height / 2,
                                    )
                                }
                            }
                        },
                        Color.Unspecified,
                    )
                } else {
                    if (numbers) {
                        // The fixed width plus end alignment keeps the periods in one column, so
                        // "9." and "10." line up.
                        HuiText(
                            (index + 1).toString() + ".",
                            modifier = Modifier.width(numberWidth),
                            style = style,
                            textAlign = TextAlign.End,
                        )
                    } else {
                        // The glyph is hidden from accessibility so that screen readers announce
                        // only the item text and its position state.
                        HuiText(
                            "\u2022",
                            modifier = Modifier.clearAndSetSemantics { },
                            style = style,
                        )
                    }
                }
                // This gap is added after every marker type, so the text starts at the same offset
                // in each row.
                Spacer(Modifier.width(HuiTheme.dimens.bulletItemMargin))
                // The link handler is passed only when a callback exists, so rows without one
                // render as plain text.
                if (onLinkClick == null) {
                    HuiText(str, modifier = tagModifier, style = style, onTextLayout = onTxtLayout)
                } else {
                    HuiText(
                        str,
                        modifier = tagModifier,
                        style = style,
                        onUrlClick = onLinkClick,
                        onTextLayout = onTxtLayout,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun HuiBulletList_Preview(
    @PreviewParameter(HuiBulletListPreviewProvider::class) args: PreviewItem,
) {
    HuiPreviewTheme {
        HuiBulletList(
            bullets = List(args.count) {
                if (it == 1) {
                    "${Char('A'.code + it)}\nb"
                } else {
                    Char('A'.code + it).toString()
                }
            },
            testTagPrefix = "bulletlist",
            icon = if (args.icon) painterResource(id = R.drawable.hui_ic_block) else null,
            numbers = args.numbers,
        )
    }
}
