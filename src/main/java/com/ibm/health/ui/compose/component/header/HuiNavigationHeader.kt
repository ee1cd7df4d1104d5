package com.ibm.health.ui.compose.component.header

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentBorderPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.horizontalSafeDrawingPadding
import com.ibm.health.ui.compose.utils.topSafeDrawingPadding
import com.ibm.health.ui.util.splitIdForSpelling

/**
 * This is a template for a navigation header composable.
 * This composable is intended to be the smallest, most reusable
 * header container possible for navigation headers,
 * and includes support for three slots:
 * one for content starting at the left of the header,
 * one for content in the center of the header,
 * and one for content ending at the right of the header.
 *
 * @param leading The composable that will be displayed starting at the beginning of
 * the leading edge.
 * @param title The main content, centered between [leading] and [end].
 * @param end The composable that will be displayed at the end of the header.
 * @param safeTopPadding Specifies whether or not the header should add padding based on available
 * safe content area (true by default)
 * @param modifier - [Modifier] to be applied to this layout node.
 * @param elevation The z-coordinate at which to place this header. This controls the size
 * of the shadow below the header.
 */
@Composable
public fun HuiNavigationHeader(
    modifier: Modifier = Modifier,
    title: @Composable (() -> Unit)? = null,
    leading: @Composable (() -> Unit)? = {
        HuiNavigationLeadingIcon()
    },
    end: @Composable (() -> Unit)? = null,
    elevation: Dp = 0.dp,
    safeTopPadding: Boolean = true
) {
    Surface(
        color = HuiTheme.colors.brand.brandBase,
        contentColor = HuiTheme.colors.brand.onBrandBase,
        elevation = elevation,
        modifier = modifier
    ) {
        // Top and bottom padding are zero, so the vertical space inside the fixed height is left
        // entirely to the slots.
        val contentPadding = defaultContentBorderPadding(start = 14.dp, top = 0.dp, end = 14.dp, bottom = 0.dp)
        // The safe-area modifiers come before height, so any space they add sits outside the fixed
        // height rather than being taken out of it.
        Box(
            modifier = (if (safeTopPadding) Modifier.topSafeDrawingPadding() else Modifier)
                .horizontalSafeDrawingPadding()
                .height(HuiTheme.dimens.sevenfold)
                .fillMaxWidth()
                .padding(contentPadding),
            contentAlignment = Alignment.TopStart
        ) {
            /* determine the padding to enforce on the center slot */
            val startPadded = remember { mutableStateOf(IntSize.Zero) }
            // The sizes start at zero and are filled in by onGloballyPositioned after layout. So
            // on the first frame the title has no side padding, and it is padded only after the
            // state change causes a recomposition. A slot that is null is never measured and adds
            // no padding.
            val endPadded = remember { mutableStateOf(IntSize.Zero) }
            if (leading != null) {
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .fillMaxHeight()
                        .onGloballyPositioned { startPadded.value = it.size },
                    contentAlignment = Alignment.CenterStart
                ) {
                    leading()
                }
            }
            if (title != null) {
                val density = LocalDensity.current
                // Both sides of the title get the wider of the two measured slot widths, so the
                // title stays centered on the whole header, not on the gap between the slots. For
                // example, at density 2, a leading slot 48px wide and an end slot 144px wide
                // become 24dp and 72dp, and the title gets 72dp on each side.
                val maxStartEndWidth = max(
                    with(density) { startPadded.value.width.toDp() },
                    with(density) { endPadded.value.width.toDp() }
                )
                // The title box fills the whole header and sits underneath both slot boxes. Only
                // the side padding keeps the title's content from being drawn under the leading or
                // end content.
                Box(
                    modifier = Modifier
                        .padding(horizontal = maxStartEndWidth)
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    title()
                }
            }
            if (end != null) {
                // The end slot needs an explicit CenterEnd alignment because the outer Box aligns
                // its children to TopStart, which is where the leading slot sits.
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .fillMaxHeight()
                        .onGloballyPositioned { endPadded.value = it.size }
                        .align(Alignment.CenterEnd),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    end()
                }
            }
        }
    }
}

@Preview
@Composable
public fun HuiNavigationHeader_Preview() {
    HuiPreviewTheme {
        HuiNavigationHeader(
            title = {
                HuiNavigationTitle(
                    text = "The Title",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        )
    }
}

@Preview
@Composable
public fun HuiNavigationHeader_PreviewWithEndSlot() {
    HuiPreviewTheme {
        HuiNavigationHeader(
            leading = {
                HuiNavigationLeadingIcon()
            },
            title = {
                HuiNavigationTitle(
                    text = "The Title",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            end = {
                HuiNavigationEndIcon(
                    contentDescription = "The description"
                ) { }
            }
        )
    }
}

@Preview
@Composable
public fun HuiNavigationHeader_Filled_Preview() {
    HuiPreviewTheme {
        HuiNavigationHeader(
            leading = {
                HuiNavigationLeadingIcon(style = HuiNavigationIconStyle.Filled)
            },
            end = {
                HuiNavigationEndIcon(
                    contentDescription = "The description",
                    style = HuiNavigationIconStyle.Filled
                ) { }
            },
            modifier = Modifier
                .height(HuiTheme.dimens.one)
                .background(HuiTheme.colors.brand.brandBase)
        )
    }
}

@Preview
@Composable
public fun HuiNavigationHeader_Crowded_Preview() {
    HuiPreviewTheme {
        HuiNavigationHeader(
            leading = {
                HuiNavigationLeadingIcon()
            },
            title = {
                HuiNavigationTitle(text = "The title")
            },
            end = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {
                    HuiNavigationEndIcon(contentDescription = "Search") { }
                    HuiNavigationEndIcon(contentDescription = "Call") { }
                    HuiNavigationEndIcon(contentDescription = "Profile") { }
                }
            }
        )
    }
}

@Composable
public fun HuiAnimatedHeaderTitle(
    visible: Boolean,
    title: String,
    titleTopView: @Composable (() -> Unit)? = null,
    titleTopViewAlpha: Float = 0.4f
) {
    if (titleTopView != null) {
        // This view is shown while the title is hidden and hidden while it is shown, so the two
        // cross-fade as visible changes.
        AnimatedVisibility(
            visible = !visible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ProvideTextStyle(HuiTheme.typography.body1) {
                // The top view is drawn dimmed by titleTopViewAlpha, which is 0.4 unless the
                // caller passes another value.
                Box(modifier = Modifier.alpha(titleTopViewAlpha)) {
                    titleTopView()
                }
            }
        }
    }

    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        HuiText(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,

            // Explicitly marks the title as a heading so it will be read as such by TalkBack.
            modifier = Modifier.clearAndSetSemantics {
                // clearAndSetSemantics drops the text's own semantics, so the spoken text comes
                // only from the contentDescription set here.
                heading()
                contentDescription = title.splitIdForSpelling()
            }
        )
    }
}
