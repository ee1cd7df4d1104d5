/*
 * Builds a screen with a fixed header above a lazy list whose first item shows the title and
 * subtitle, followed by the caller's items. One LazyListState is shared by the page-up/down key
 * handler, the list and the header title, and that title switches once the list scrolls past the
 * first item's upper part. A pull-to-refresh registry is provided to every descendant through a
 * composition local, and the pull gesture is attached only when refresh is enabled. An optional
 * floating button is measured after layout, and its height is fed back as blank space at the end
 * of the list.
 */
package com.ibm.health.ui.compose.component.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.common.huiKeyPageUpDown
import com.ibm.health.ui.compose.component.banner.BannerConfig
import com.ibm.health.ui.compose.component.banner.HuiBanner
import com.ibm.health.ui.compose.component.banner.LocalBannerProvider
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.list.HuiListItemContent
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * The banner default is read from LocalBannerProvider in the caller's composition. Passing null
 * removes the banner and makes the header add the top safe padding itself.
 */
@Composable
fun HuiLazyScrollableScaffold(
    title: String,
    modifier: Modifier = Modifier,
    titleIcon: (@Composable () -> Unit)? = null,
    titleIconAlpha: Float = 0.4f,
    leading: @Composable () -> Unit = {
        HuiNavigationLeadingIcon()
    },
    end: (@Composable () -> Unit)? = null,
    subtitle: (@Composable () -> Unit)? = null,
    banner: BannerConfig? = LocalBannerProvider.current.provideBanner(),
    background: Color = HuiTheme.colors.background.backgroundPrimary,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    pullToRefreshState: HuiScaffoldPullToRefreshState = HuiScaffoldPullToRefreshState.disabled(),
    floatingActionButton: (@Composable () -> Unit)? = null,
    content: LazyListScope.() -> Unit
) {
    // Remembered so the scroll position survives recomposition. The key handler, the list and the
    // title check must all use this same instance to stay in step.
    val scrollState = rememberLazyListState()

    // Built even when refresh is disabled, because HuiScaffoldPullToRefresh below always receives
    // it.
    val pullRefreshState = pullToRefreshState.toComposeState()

    // Remembered so descendants that read LocalHuiPullToRefreshRegistry see the same registry
    // across recompositions.
    val pullToRefreshRegistry = remember { HuiPullToRefreshRegistry() }

    // Captured during composition because the onGloballyPositioned callback runs outside
    // composition and cannot read LocalDensity.current.
    val density = LocalDensity.current

    // Starts at zero, so the first frame has no bottom allowance. It is set once the button has
    // been laid out, and that write triggers recomposition. For example, a 270 px button at
    // density 3 gives 90.dp.
    var floatingActionButtonHeightDp by remember {
        mutableStateOf(0.dp)
    }

    CompositionLocalProvider(
        LocalHuiPullToRefreshRegistry provides pullToRefreshRegistry
    ) {
        Column(
            modifier = modifier
                .huiKeyPageUpDown(scrollState)
                .background(background)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The banner sits above the header, and the header adds the top safe padding only when
            // there is none.
            banner?.let { HuiBanner(banner = it) }

            HuiNavigationHeader(
                modifier = Modifier.enableAccessibilityWithDelay(),
                leading = leading,
                title = {
                    HuiLazyScrollableScaffoldTitle(
                        title = title,
                        titleIcon = titleIcon,
                        titleIconAlpha = titleIconAlpha,
                        scrollState = scrollState
                    )
                },
                end = end,
                safeTopPadding = banner == null
            )

            // weight(1f) gives this box all the height left after the banner and the header.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .let {
                        // The pullRefresh modifier is added only when enabled, so a disabled
                        // scaffold has no pull-refresh gesture handling at all.
                        if (pullToRefreshState.refreshEnabled) it.pullRefresh(pullRefreshState) else it
                    },
                contentAlignment = Alignment.TopCenter
            ) {
                // imePadding keeps the list's items above the on-screen keyboard.
                LazyColumn(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .imePadding()
                            .semantics {
                                // Use collectionInfo for LazyList
                                collectionInfo = CollectionInfo(0, 0)
                            },
                    state = scrollState,
                    verticalArrangement = verticalArrangement
                ) {
                    // Title and Subtitle
                    item { HuiHeaderContent(title = title, content = subtitle) }

                    // Content
                    content()

                    // FAB allowance
                    item {
                        // This trailing item is as tall as the floating button, so the last real
                        // items can scroll out from under it. Without a button it stays 0.dp.
                        ScaffoldBottomSafeArea(height = floatingActionButtonHeightDp)
                    }
                }

                // Placed after the list inside the Box, so it is drawn on top of the items and
                // pinned to the bottom centre.
                floatingActionButton?.let {
                    FloatingActionButtonWrapper(
                        modifier = Modifier.align(Alignment.BottomCenter).onGloballyPositioned {
                            // Converts the measured pixel height to dp with the captured density.
                            // A later size change writes the state again and resizes the trailing
                            // item.
                            floatingActionButtonHeightDp = with(density) { it.size.height.toDp() }
                        },
                        content = it
                    )
                }

                // Comes last in the Box so its indicator is drawn above both the list and the
                // floating button.
                HuiScaffoldPullToRefresh(pullToRefreshState, pullRefreshState)
            }
        }
    }
}

/**
 * Shows 40 items with a 90.dp floating button, so the trailing allowance can be checked by
 * scrolling to the end.
 */
@Preview
@Composable
fun HuiLazyScrollableScaffold_Preview() {
    HuiPreviewTheme {
        HuiLazyScrollableScaffold(
            title = "Scaffold",
            modifier = Modifier.fillMaxSize(),
            end = { HuiNavigationEndIcon(contentDescription = "Settings", icon = Icons.Filled.Settings, onClick = {}) },
            floatingActionButton = {
                HuiButton.Primary(
                    label = "Action Button",
                    modifier = Modifier
                        .height(90.dp)
                        .padding(horizontal = 48.dp, vertical = 24.dp)
                ) {}
            },
            content = {
                items(40) {
                    HuiListItemContent(
                        title = "List Item $it",
                        icon = { Icon(imageVector = Icons.Filled.Description, contentDescription = null) },
                        showDivider = true
                    )
                }
            }
        )
    }
}

/**
 * The header title fades in once the list has scrolled past the large title; [titleIcon] shows
 * in its place until then.
 */
@Composable
private fun HuiLazyScrollableScaffoldTitle(
    title: String,
    titleIcon: (@Composable () -> Unit)?,
    titleIconAlpha: Float,
    scrollState: LazyListState
) {
    val density = LocalDensity.current
    // True once the first item has scrolled fully off screen, or once its offset exceeds the h1
    // line height in pixels. For example, with an h1 lineHeight of 40.sp at density 2 and font
    // scale 1, the threshold is 80 px, so an offset of 81 counts and 80 does not.
    val scrollHasStarted = scrollState.firstVisibleItemIndex > 0 ||
        scrollState.firstVisibleItemScrollOffset > with(density) { HuiTheme.typography.h1.lineHeight.toPx() }
    HuiAnimatedHeaderTitle(scrollHasStarted, title, titleIcon, titleIconAlpha)
}
