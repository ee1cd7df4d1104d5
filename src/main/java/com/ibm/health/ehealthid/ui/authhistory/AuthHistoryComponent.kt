/*
 * Shows a login-history screen with two tabs, one for logins and one for authentication changes,
 * each fed by its own paged list of events. The selected tab index picks which paged items, which
 * scroll state and which refresh and append load states drive the body. Those load states are
 * reduced to one view state, which decides between a full-screen loading indicator, the list with
 * or without a trailing spinner, or the list plus a call to onError. AuthHistoryList draws the
 * entries and inserts a month heading wherever the year or month differs from the entry before it.
 */
package com.ibm.health.ehealthid.ui.authhistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.ibm.health.common.datetime.DateFormatter
import com.ibm.health.common.datetime.format
import com.ibm.health.ehealthid.core.authhistory.AuthHistoryEvent
import com.ibm.health.ui.compose.component.header.HuiScaffold
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.list.HuiSingleListEntry
import com.ibm.health.ui.compose.component.segmented.SegmentedControl
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.dialog.LoadingComponent
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_settings_login_history_changes_label
import uistrings.com.ibm.health.ehealthid.s_idp_settings_login_history_header_title
import uistrings.com.ibm.health.ehealthid.s_idp_settings_login_history_logins_label

@Composable
fun AuthHistoryComponent(
    loginHistoryItems: LazyPagingItems<AuthHistoryEvent>,
    authChangeHistoryItems: LazyPagingItems<AuthHistoryEvent>,
    onError: (Throwable) -> Unit,
) {

    HuiScaffold(
        title = stringResource(EHealthIdStringId.s_idp_settings_login_history_header_title),
        containerColor = HuiTheme.colors.background.backgroundSecondary
    ) {
        Column(Modifier, Arrangement.Top, Alignment.Start) {

            // rememberSaveable keeps the chosen tab across configuration changes; 0 means logins
            // and any other value means changes.
            val selectedTab = rememberSaveable { mutableIntStateOf(0) }

            // The label order must match the index checks below: position 0 is the logins tab and
            // position 1 is the changes tab.
            val segmentOptions = listOf(
                stringResource(EHealthIdStringId.s_idp_settings_login_history_logins_label),
                stringResource(EHealthIdStringId.s_idp_settings_login_history_changes_label),
            )
            // The four padding values are start, top, end and bottom, so only the top gap is
            // larger.
            SegmentedControl(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        HuiTheme.dimens.triple,
                        HuiTheme.dimens.fivefold,
                        HuiTheme.dimens.triple,
                        HuiTheme.dimens.triple
                    ),
                options = segmentOptions,
                selectedIndex = selectedTab.intValue,
                onSegmentClick = { selectedTab.intValue = it }
            )

            // Each tab has its own LazyListState so that switching tabs keeps the scroll position separate.
            val loginsListState = rememberLazyListState()
            val changesListState = rememberLazyListState()

            // All four selections test the same index, so the load states, scroll state and items
            // always come from the same tab.
            val refreshLoadState =
                if (selectedTab.intValue == 0) loginHistoryItems.loadState.refresh else authChangeHistoryItems.loadState.refresh
            val appendLoadState =
                if (selectedTab.intValue == 0) loginHistoryItems.loadState.append else authChangeHistoryItems.loadState.append
            val selectedListState =
                if (selectedTab.intValue == 0) loginsListState else changesListState
            val historyItems =
                if (selectedTab.intValue == 0) loginHistoryItems else authChangeHistoryItems

            // Determine what to show: refresh error takes priority over append error.
            val viewState = when {
                // Errors are checked before loading, so an append error wins over a refresh that
                // is still loading. For example, refresh Loading with append Error gives
                // AppendError, and refresh NotLoading with append Loading gives AppendLoading.
                refreshLoadState is LoadState.Error -> ViewState.RefreshError(refreshLoadState.error)
                appendLoadState is LoadState.Error -> ViewState.AppendError(appendLoadState.error)
                refreshLoadState is LoadState.Loading -> ViewState.RefreshLoading
                appendLoadState is LoadState.Loading -> ViewState.AppendLoading
                else -> ViewState.Loaded
            }

            // In both error branches the items already loaded stay visible.
            when (viewState) {
                is ViewState.AppendError -> {
                    AuthHistoryList(selectedListState, historyItems)
                    // Keying the effect on the throwable means onError runs once per distinct
                    // error object, not on every recomposition.
                    LaunchedEffect(viewState.e) { onError(viewState.e) }
                }

                is ViewState.RefreshError -> {
                    AuthHistoryList(selectedListState, historyItems)
                    LaunchedEffect(viewState.e) { onError(viewState.e) }
                }

                // A refresh replaces the whole list with a loader, so any entries shown earlier
                // disappear until the refresh ends.
                ViewState.RefreshLoading -> {
                    LoadingComponent()
                }

                // While the next page loads, the list stays in place and a spinner is added after
                // the last entry.
                ViewState.AppendLoading -> {
                    AuthHistoryList(
                        listState = selectedListState,
                        historyItems = historyItems,
                        appendLoadIndicator = true
                    )
                }

                ViewState.Loaded -> {
                    AuthHistoryList(
                        listState = selectedListState,
                        historyItems = historyItems,
                        appendLoadIndicator = false
                    )
                }
            }
        }
    }
}

/**
 * Renders one tab's entries in a lazy column. It adds a heading at each change of month, an
 * optional trailing spinner, and a fallback message when there are no items.
 */
@Composable
private fun AuthHistoryList(
    listState: LazyListState,
    historyItems: LazyPagingItems<AuthHistoryEvent>,
    appendLoadIndicator: Boolean = false
) {
    LazyColumn(
        Modifier.fillMaxWidth(),
        listState,
        horizontalAlignment = Alignment.Start,
    ) {
        // Indexing historyItems is what lets the paging library see which positions are accessed
        // and load further pages as the user scrolls.
        items(historyItems.itemCount) { index ->
            val item = historyItems[index]
            // The previous item is null at index 0, and also when that slot is still an unloaded
            // placeholder. In both cases the current item gets a heading.
            val previousItem = if (index == 0) null else historyItems[index - 1]

            // A placeholder slot renders nothing at all, not even a divider.
            if (item != null) {
                // Year and month are compared separately. An entry in the same month but a
                // different year still starts a new heading, while two entries of the same year
                // and month share one heading.
                val firstOfNewYearMonth =
                    previousItem == null || (item.dateTime.year != previousItem.dateTime.year || item.dateTime.month != previousItem.dateTime.month)

                if (firstOfNewYearMonth) {
                    HuiText(
                        format(item.dateTime.toLocalDate(), DateFormatter.yearMonthLong),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(HuiTheme.colors.background.backgroundPrimary)
                            .padding(horizontal = defaultHorizontalPadding(), vertical = 0.dp)
                            .padding(top = HuiTheme.dimens.triple, bottom = HuiTheme.dimens.oneHalf)
                            .semantics {
                                // Marking the month label as a heading lets screen-reader users
                                // jump between months.
                                heading()
                            },
                        style = HuiTheme.typography.h4
                    )
                }

                // The index in the test tag makes each row's tag unique. Merging descendants makes
                // the title and subtitle read as one element.
                HuiSingleListEntry(
                    title = stringResource(getAuthHistoryItemTitle(item)),
                    testTag = "historyEntry${index}",
                    modifier = Modifier.semantics(mergeDescendants = true) {},
                    subtitle = stringResource(getAuthHistoryItemSubtitle(item)),
                )
                HuiDivider()
            }
        }
        // The spinner is a separate lazy item placed after all entries, so it appears only once
        // the user scrolls to the end.
        if (appendLoadIndicator) {
            item {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = HuiTheme.dimens.double, bottom = HuiTheme.dimens.fourfold),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LoadingComponent(Modifier)
                }
            }
        }
        // This check uses the raw item count, so the message can appear together with the append
        // spinner when nothing has loaded yet.
        if (historyItems.itemCount == 0) {
            item {
                Text(
                    "No history entries available",
                    Modifier
                        .fillMaxWidth()
                        .padding(top = HuiTheme.dimens.double, bottom = HuiTheme.dimens.fourfold),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Preview
@Composable
fun AuthHistory_Preview() {
    HuiPreviewTheme(false) {
    }
}
