package com.ibm.health.ui.compose.component.header

import com.ibm.health.ui.compose.utils.LightDarkWithNavBarPreview
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.unit.dp

import com.ibm.health.ui.compose.common.isCompactHeight
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.util.splitIdForSpelling

/**
 * The same key is used to register and to unregister the header height, so both calls refer to one
 * entry.
 */
private const val HuiHeaderContentKey = "HuiHeaderContent"

/**
 * Header content for the application.
 *
 * Renders an optional title icon, a title row in h2 style and header content in a column.
 *
 * @param modifier the [Modifier] to be applied to the header content.
 * @param title a string that renders the title of the header.
 * @param titleIcon a [Composable] lambda for rendering an icon above the title, or before it when the height is compact.
 * @param end a [Composable] lambda for rendering items at the end of the title row on the horizontal axis.
 * use this for something like overflow buttons or cancel buttons.
 * @param content a [Composable] lambda for rendering header contents.
 *
 */
@Composable
fun HuiHeaderContent(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleIcon: (@Composable () -> Unit)? = null,
    end: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    val huiPullToRefreshRegistry = LocalHuiPullToRefreshRegistry.current

    // removes the registered header height when leaving the composition
    if (huiPullToRefreshRegistry != null) {
        // Keyed on Unit, so the effect is set up once and unregisters only when this composable
        // leaves the composition. It sits above the early return, so it is installed even when
        // nothing is rendered.
        DisposableEffect(Unit) {
            onDispose {
                huiPullToRefreshRegistry.unregister(HuiHeaderContentKey)
            }
        }
    }

    // Either a title or custom content is enough to continue. Content without a title renders only
    // the content block.
    content ?: title ?: return // nothing to render without a title or custom content.

    // used to change content color to onBrand
    CompositionLocalProvider(
        LocalContentColor provides HuiTheme.colors.brand.onBrandBase,
    ) {
        Box {
            // This 2dp brand-coloured strip is shifted upward by its own height, so it draws just
            // above the header's top edge. The offset does not change the layout size.
            Box(
                Modifier
                    .offset(y = (-2).dp)
                    .background(HuiTheme.colors.brand.brandBase)
                    .height(2.dp)
                    .fillMaxWidth()
            )
            Column(
                modifier = modifier
                    .onSizeChanged { size ->
                        huiPullToRefreshRegistry?.register(
                            key = HuiHeaderContentKey,
                            height = size.height,
                        )
                    }
                    .huiHeaderBackground()
                    .fillMaxWidth()
                    .padding(
                        bottom = HuiTheme.dimens.triple
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The icon is shown above the title only when the height is not compact. In
                // compact height it moves inline into the title row, so without a title it is not
                // shown at all.
                if (titleIcon != null && !isCompactHeight()) {
                    Box(
                        modifier = Modifier
                            .defaultHorizontalPadding()
                            .padding(bottom = HuiTheme.dimens.double),
                    ) {
                        titleIcon()
                    }
                }
                if (title != null) {
                    Row(
                        modifier = Modifier.defaultHorizontalPadding(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (titleIcon != null && isCompactHeight()) {
                            titleIcon()
                            // The gap between the icon and the title matches the default
                            // horizontal padding.
                            Spacer(modifier = Modifier.width(defaultHorizontalPadding()))
                        }
                        HuiText(
                            text = title,
                            modifier = Modifier
                                .huiTestTag("hui_action_header_title")
                                .clearAndSetSemantics {
                                    heading()
                                    contentDescription = title.splitIdForSpelling()
                                },
                            style = HuiTheme.typography.h2,
                        )
                        // The weighted spacer pushes `end` to the trailing edge of the row.
                        Spacer(Modifier.weight(1f))
                        end?.invoke()
                    }
                }

                if (content != null) {
                    Box(
                        modifier = Modifier
                            .defaultHorizontalPadding()
                            .padding(top = HuiTheme.dimens.one)
                    ) {
                        // Content inherits body2 as its default text style unless it sets its own.
                        CompositionLocalProvider(LocalTextStyle provides HuiTheme.typography.body2) {
                            content()
                        }
                        Spacer(Modifier.height(8.dp))
                    }
                }
            }
        }
    }
}

@LightDarkWithNavBarPreview
@Composable
fun HuiNavigationContent_Preview() {
    HuiPreviewTheme {
        HuiHeaderContent(title = "PotatoYams") {
            HuiText("Sweet Potato")
        }
    }
}
