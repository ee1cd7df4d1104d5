/*
 * Draws a header card: a thin brand-coloured strip and a header background sized to a fraction of
 * the measured content height, with a card holding an icon, a title and an optional subtitle laid
 * over them. HuiHeaderSingleActionCard puts the card inside HuiHeaderActionCardContainer and picks
 * a larger fraction when a subtitle is shown. The container measures itself with onSizeChanged and
 * keeps the size in remembered state, which sizes the background on the next composition. When a
 * pull-to-refresh registry is present, the same height is registered under a fixed key and
 * unregistered when the container leaves composition. Three previews render the card without a
 * subtitle, one of them with 42 dp corners.
 */
package com.ibm.health.ui.compose.component.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.component.icon.HuiCircularIcon
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * The whole card acts as one button that calls onClick; the subtitle, when given, also makes the
 * header background reach further down the card.
 */
@Composable
fun HuiHeaderSingleActionCard(
    icon: @Composable () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    shape: Shape = HuiTheme.shapes.large,
    onClick: () -> Unit
) {
    // The fraction scales the measured height, so for content 100 dp tall the background is 65 dp
    // with a subtitle and 55 dp without one.
    HuiHeaderActionCardContainer(
        modifier = modifier.padding(bottom = HuiTheme.dimens.double),
        headerHeightPercentageOfContentHeight = if (subtitle != null) 0.65f else 0.55f
    ) {
        Card(
            shape = shape,
            backgroundColor = HuiTheme.colors.background.backgroundSecondary,
            elevation = HuiTheme.dimens.half
        ) {
            HuiHeaderSingleActionCardContent(
                onClick = onClick,
                title = title,
                subtitle = subtitle,
                icon = icon
            )
        }
    }
}

/**
 * The card's clickable row: the icon, then the title with the optional subtitle below it.
 */
@Composable
private fun HuiHeaderSingleActionCardContent(
    onClick: () -> Unit,
    title: String,
    subtitle: String?,
    icon: @Composable () -> Unit
) {
    // The click modifier comes before padding, so the padded margin is part of the touch target
    // and the ripple covers the full width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .huiClickable(role = Role.Button, onClick = onClick)
            .padding(HuiTheme.dimens.double),
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon()
        // weight(1f) gives the text column all the width the icon leaves, so long titles wrap
        // instead of pushing the row wider.
        Column(modifier = Modifier.weight(1f).padding(start = HuiTheme.dimens.double)) {
            HuiText(
                text = title,
                color = HuiTheme.colors.background.onBackground100,
                style = HuiTheme.typography.h7
            )
            // Only null skips the subtitle; an empty string still adds a text element.
            subtitle?.let {
                HuiText(
                    text = it,
                    color = HuiTheme.colors.background.onBackground70,
                    style = HuiTheme.typography.body2
                )
            }
        }
    }
}

/**
 * Register and unregister both use this one key, so the registry holds at most one height for it.
 */
private const val HuiActionCardHeaderContentKey = "HuiActionCardHeaderContent"

@Composable
fun HuiHeaderActionCardContainer(
    modifier: Modifier = Modifier,
    headerHeightPercentageOfContentHeight: Float,
    content: @Composable () -> Unit
) {
    // With no registry provided, the height is never reported and there is nothing to clean up.
    val pullToRefreshRegistry = LocalHuiPullToRefreshRegistry.current
    pullToRefreshRegistry?.let {
        // Keyed on Unit, the effect is set up once per entry into composition; it exists only so
        // that onDispose removes the reported height.
        DisposableEffect(Unit) {
            onDispose {
                it.unregister(HuiActionCardHeaderContentKey)
            }
        }
    }
    // Holds the measured size in pixels; it starts at zero, so the background has no height until
    // the first onSizeChanged call triggers recomposition.
    val height = remember { mutableStateOf(IntSize.Zero) }
    val density = LocalDensity.current
    // onSizeChanged sits after the padding modifiers, so the reported size excludes both the
    // caller's bottom padding and this one.
    Box(
        modifier = modifier
            .padding(bottom = HuiTheme.dimens.one)
            .fillMaxWidth()
            .onSizeChanged { size ->
                height.value = size
                // Report the measured height so pull-to-refresh can account for it
                pullToRefreshRegistry?.register(HuiActionCardHeaderContentKey, size.height)
            }
    ) {
        // The negative offset moves this 2 dp strip just above the box's top edge, so it is drawn
        // without taking layout space.
        Box(
            modifier = Modifier
                .offset(y = (-2).dp)
                .background(HuiTheme.colors.brand.brandBase)
                .height(2.dp)
                .fillMaxWidth()
        )
        // Header background covers only a fraction of the content's height
        Box(
            modifier = Modifier
                .height(
                    height = with(density) { height.value.height.toDp() } * headerHeightPercentageOfContentHeight
                )
                .fillMaxWidth()
                .huiHeaderBackground()
        )
        // Children of a Box are drawn in order, so the content, placed last, lies on top of the
        // strip and the background.
        Box(
            modifier = Modifier.defaultHorizontalPadding()
        ) {
            content()
        }
    }
}

/**
 * Preview of the default card with the theme's large shape; the subtitle is left at its null
 * default.
 */
@Preview
@Composable
fun HuiHeaderSingleActionCard_Preview() {
    HuiPreviewTheme(false) {
        HuiHeaderSingleActionCard(
            onClick = { },
            title = "Abcd",
            icon = {
                HuiCircularIcon(
                    image = Icons.Filled.AccessTime,
                    contentDescription = null,
                    tint = HuiTheme.colors.brand.brandContrast,
                    background = HuiTheme.colors.brand.brandBase,
                    padding = HuiTheme.dimens.one
                )
            }
        )
    }
}

/**
 * Passes null for the subtitle explicitly, so it renders the same layout as the first preview.
 */
@Preview
@Composable
fun HuiHeaderSingleActionCard_without_subtitle_Preview() {
    HuiPreviewTheme(false) {
        HuiHeaderSingleActionCard(
            onClick = { },
            title = "Abcd",
            subtitle = null,
            icon = {
                HuiCircularIcon(
                    image = Icons.Filled.AccessTime,
                    contentDescription = null,
                    tint = HuiTheme.colors.brand.brandContrast,
                    background = HuiTheme.colors.brand.brandBase,
                    padding = HuiTheme.dimens.one
                )
            }
        )
    }
}

/**
 * Shows how a caller-supplied shape replaces the theme's large shape on the card.
 */
@Preview
@Composable
fun HuiHeaderSingleActionCard_with_large_corners_card_Preview() {
    HuiPreviewTheme(false) {
        HuiHeaderSingleActionCard(
            onClick = { },
            title = "Abcd",
            subtitle = null,
            shape = RoundedCornerShape(42.dp),
            icon = {
                HuiCircularIcon(
                    image = Icons.Filled.AccessTime,
                    contentDescription = null,
                    tint = HuiTheme.colors.brand.brandContrast,
                    background = HuiTheme.colors.brand.brandBase,
                    padding = HuiTheme.dimens.one
                )
            }
        )
    }
}
