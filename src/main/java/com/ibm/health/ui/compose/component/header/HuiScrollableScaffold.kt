/*
 * Builds a screen scaffold with an optional banner, a navigation header, and a vertically
 * scrolling body that holds a large title, the caller's content and an optional floating button. A
 * single scroll state drives keyboard paging, the body's scrolling and the header's decision to
 * show the title. The floating button's measured height is fed back as empty space at the end of
 * the body. A pull-to-refresh registry is provided to everything inside, and refresh gestures are
 * attached only when the given state enables them.
 */
package com.ibm.health.ui.compose.component.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.ibm.health.common.utils.takeIfNotBlank
import com.ibm.health.ui.compose.common.huiKeyPageUpDown
import com.ibm.health.ui.compose.component.banner.BannerConfig
import com.ibm.health.ui.compose.component.banner.HuiBanner
import com.ibm.health.ui.compose.component.banner.LocalBannerProvider
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme

@Composable
fun HuiScrollableScaffold(
    title: String,
    modifier: Modifier = Modifier,
    titleTopView: @Composable (() -> Unit)? = null,
    titleTopViewAlpha: Float = 0.4f,
    titleIcon: @Composable (() -> Unit)? = null,
    leading: @Composable () -> Unit = {},
    end: @Composable (() -> Unit)? = null,
    banner: BannerConfig? = LocalBannerProvider.current.provideBanner(),
    subtitle: @Composable (() -> Unit)? = null,
    background: Color = HuiTheme.colors.background.backgroundPrimary,
    pullToRefreshState: HuiScaffoldPullToRefreshState = HuiScaffoldPullToRefreshState.disabled(),
    floatingActionButton: @Composable (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The same scroll state is passed to key paging, to the body's verticalScroll and to the
    // header-title lambda, so all three react to one scroll position.
    val scrollState = rememberScrollState()
    val composePullRefreshState = pullToRefreshState.toComposeState()
    val density = LocalDensity.current
    // The height is held in state and starts at 0.dp, so the bottom spacer recomposes once the
    // button is measured.
    val floatingActionButtonHeightDp = remember { mutableStateOf(0.dp) }
    // The registry is remembered, so the same instance is provided to the content across
    // recompositions.
    val pullToRefreshRegistry = remember { HuiPullToRefreshRegistry() }

    // The title moves into the header once the content has scrolled past the large title's line height.
    val navigationHeaderTitle: (@Composable () -> Unit)? = if (title.takeIfNotBlank() == null) {
        // With a blank title the header gets no title lambda at all.
        null
    } else { {
        val density = LocalDensity.current
        // With an h1 line height of 40sp, density 2 and font scale 1, the threshold is 80px, so a
        // scroll value of 81 makes this true.
        val scrollHasStarted =
            scrollState.value > with(density) { HuiTheme.typography.h1.lineHeight.toPx() }
        HuiAnimatedHeaderTitle(
            scrollHasStarted,
            title,
            titleTopView,
            titleTopViewAlpha
        )
    } }

    CompositionLocalProvider(
        LocalHuiPullToRefreshRegistry provides pullToRefreshRegistry,
    ) {
        Column(
            modifier = modifier
                .huiKeyPageUpDown(scrollState)
                .background(background)
                .fillMaxSize()
        ) {
            // When a banner is shown, the header below it gets no safe top padding.
            if (banner != null) {
                HuiBanner(banner)
            }

            HuiNavigationHeader(
                modifier = Modifier.enableAccessibilityWithDelay(),
                title = navigationHeaderTitle,
                safeTopPadding = banner == null,
                leading = leading,
                end = end,
            )

            // Weight 1f gives this box whatever height the banner and header leave.
            Box(
                modifier = Modifier.weight(1f)
                    .let { if (pullToRefreshState.refreshEnabled) it.pullRefresh(composePullRefreshState) else it },
                contentAlignment = Alignment.TopCenter
            ) {
                // The IME padding is applied before verticalScroll, so an open keyboard shrinks
                // the scrollable viewport.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .imePadding()
                        .verticalScroll(scrollState)
                ) {
                    HuiHeaderContent(
                        title = title,
                        titleIcon = titleIcon,
                        content = subtitle,
                    )

                    content()

                    // This reserves the button's height at the end of the body, so the last
                    // content can scroll clear of the button; it stays 0 when there is no button.
                    ScaffoldBottomSafeArea(height = floatingActionButtonHeightDp.value)
                }

                floatingActionButton?.let {
                    // Inside the Box the button overlays the scrolling column rather than taking
                    // layout space in it.
                    FloatingActionButtonWrapper(
                        // The measured button height is reserved below the scrolling content.
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .onGloballyPositioned {
                                floatingActionButtonHeightDp.value =
                                    with(density) { it.size.height.toDp() }
                            },
                        content = it
                    )
                }

                // This indicator is placed last in the Box, so it draws above both the body and
                // the button.
                HuiScaffoldPullToRefresh(pullToRefreshState, composePullRefreshState)
            }
        }
    }
}

@Composable
fun HuiScrollableScaffold_Preview() {
    HuiPreviewTheme {
    }
}
