package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.ibm.health.ui.compose.animation.HuiLoadingAnimation
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.ibmhealth_ui_common.R

import kotlinx.coroutines.flow.Flow

/**
 * Must be called from composition, because collection is tied to the calling composable's
 * lifetime.
 */
@Composable
fun <T: Any> Flow<PagingData<T>>.huiCollectAsLazyPagingItems(): HuiLazyPagingItems<T> =
    HuiLazyPagingItems.Lazy(collectAsLazyPagingItems())

/**
 * A pulling to refresh paged list composable.
 * It provides a loading state and a failure state with retry option when something went wrong.
 * If items are already loaded when this state updates then only a in-list loading or failure element is shown.
 *
 * @param pullRefreshEnabled Enables the pull-to-refresh feature.
 * @param items The Pager items to display.
 * @param itemContent The composable that is displayed for a source item.
 *
 * @see HuiLazyPagingItems
 */
@Composable
fun <T: Any> HuiPagedList(
    modifier: Modifier = Modifier,
    pullRefreshEnabled: Boolean = true,
    state : LazyListState = rememberLazyListState(),
    items: HuiLazyPagingItems<T>,
    itemContent: @Composable LazyItemScope.(index: Int) -> Unit
) {
    val pullRefreshState = rememberPullRefreshState(items.isRefreshing, items::refresh)
    Box(
        modifier = if (pullRefreshEnabled) modifier.pullRefresh(pullRefreshState) else modifier,
        contentAlignment = Alignment.TopCenter,
    ) {
        LazyColumn(
            state = state
        ) {
            huiPagedList(
                items = items,
                itemContent = itemContent
            )
        }
        if (pullRefreshEnabled) {
            PullRefreshIndicator(refreshing = items.isRefreshing, state = pullRefreshState)
        }
    }
}

fun <T : Any> LazyListScope.huiPagedList(
    items: HuiLazyPagingItems<T>,
    itemContent: @Composable LazyItemScope.(index: Int) -> Unit
) {
    // A refresh error always shows the failure item, even above already loaded items.
    when(items.loadState.refresh) {
        is LoadState.Error -> loadingState(items, items.loadState.refresh)
        // The loading item is added only when nothing is loaded, so existing items are not pushed
        // down by a spinner during a refresh.
        LoadState.Loading -> if (items.itemCount == 0) {
            loadingState(items, items.loadState.refresh)
        }
        is LoadState.NotLoading -> {
            // NOOP
        }
    }
    // Prepend state goes above the items and append state below them, so the loading or retry
    // element appears at the end being loaded.
    loadingState(items, items.loadState.prepend)

    items(items.itemCount) { index ->
        itemContent(index)
    }
    loadingState(items, items.loadState.append)
}

/**
 * True only for a reload of existing items; the first load with no items counts as not refreshing
 * and is shown as an in-list loading item instead.
 */
fun <T : Any> LazyPagingItems<T>.isRefreshing() : Boolean {
    return (this.loadState.refresh is LoadState.Loading && this.itemCount > 0)
}

/**
 * True only when there are no items and no load is running or failed. For example, zero items with
 * an append error gives false.
 */
fun <T : Any> LazyPagingItems<T>.isEmpty() : Boolean {
    return !(this.itemCount != 0 || listOf(loadState.append, loadState.refresh, loadState.prepend)
            .any { it is LoadState.Loading || it is LoadState.Error })
}

/**
 * Adds at most one list item; NotLoading adds none, so the list's item count changes with the load
 * state.
 */
fun <T : Any> LazyListScope.loadingState(
    lazyItems: HuiLazyPagingItems<T>,
    state: LoadState
) {
    when(state) {
        is LoadState.Error -> item {
            HuiContentLoadingFailed(
                onRetry = { lazyItems.retry() }
            )
        }
        LoadState.Loading -> item {
            HuiContentLoading()
        }
        is LoadState.NotLoading -> {
            // NOOP
        }
    }
}

@Composable
fun HuiContentLoading(
    modifier: Modifier = Modifier,
    message: String? = stringResource(R.string.hui_common_loading_message)
) {
    val defaultModifier = modifier
        .clearAndSetSemantics {
            this.contentDescription = message ?: ""
        }
        .defaultLoadingModifier()

    Column(
        defaultModifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HuiLoadingAnimation()
        if (message != null) {
            HuiText(message, modifier = Modifier.padding(top = HuiTheme.dimens.one))
        }
    }
}

@Composable
fun HuiContentLoadingFailed(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit
) {
    val defaultModifier = modifier.defaultLoadingModifier()

    Column(
        defaultModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        HuiText(stringResource(R.string.hui_common_loading_error_message))
        // The icon has no description because the button text already names the action.
        HuiButton.Tertiary(
            label = stringResource(R.string.hui_common_loading_repeat),
            modifier = Modifier.padding(top = HuiTheme.dimens.one),
            iconStart = { Icon(Icons.Default.Refresh, contentDescription = null) },
            onClick = onRetry
        )
    }
}

/**
 * Composable because it reads the theme dimensions.
 */
@Composable
private fun Modifier.defaultLoadingModifier(): Modifier {
    return this
        .heightIn(min = HuiTheme.dimens.fourteenfold)
        .fillMaxWidth()
        .defaultHorizontalPadding()
        .padding(vertical = HuiTheme.dimens.fivefold)
}
