/*
 * Shows Compose's pull-to-refresh indicator only while refresh is enabled, pushed down by a height
 * read from a composition local so it can clear a header area. The holder state is turned into a
 * PullRefreshState by toComposeState, and both are passed to HuiScaffoldPullToRefresh; paging
 * items can build the holder through toState.
 */
package com.ibm.health.ui.compose.component.header

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.ibm.health.ui.compose.component.list.HuiLazyPagingItems

/**
 * Defaults to null, so without a provider the indicator sits at the top with no offset.
 */
internal val LocalHuiPullToRefreshRegistry = staticCompositionLocalOf<HuiPullToRefreshRegistry?> { null }

@Composable
internal fun HuiScaffoldPullToRefresh(
  pullToRefreshState: HuiScaffoldPullToRefreshState,
  refreshState: PullRefreshState
) {
  if (pullToRefreshState.refreshEnabled) {
    val emptyAppBar = LocalHuiPullToRefreshRegistry.current

    val density = LocalDensity.current
    // Converts the registry's pixel height to dp and animates toward it, falling back to 0.dp when
    // no registry is provided, so offset changes slide instead of jumping.
    val foregroundYAsDp by animateDpAsState(
      targetValue = emptyAppBar?.height?.let { with(density) { it.toDp() } } ?: 0.dp,
      label = "PullToRefresh"
    )

    PullRefreshIndicator(
      refreshing = pullToRefreshState.isRefreshing,
      state = refreshState,
      modifier = Modifier.padding(top = foregroundYAsDp)
    )
  }
}

/**
 * Reports refreshing only when enabled, and the callback rechecks the flag, so a disabled state
 * ignores gestures; a null onRefresh does nothing.
 */
@Composable
internal fun HuiScaffoldPullToRefreshState.toComposeState() = rememberPullRefreshState(
  refreshing = isRefreshing && refreshEnabled,
  onRefresh = { if (refreshEnabled) onRefresh?.invoke() }
)

/**
 * Always enabled; the refreshing flag is copied from the paging items when this is called.
 */
internal fun <T : Any> HuiLazyPagingItems<T>.toState(): HuiScaffoldPullToRefreshState {
  return HuiScaffoldPullToRefreshState(
    refreshEnabled = true,
    isRefreshing = isRefreshing,
    onRefresh = { refresh() }
  )
}
