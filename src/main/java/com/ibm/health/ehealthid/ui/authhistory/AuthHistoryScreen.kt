/*
 * Builds the history screen from a view model whose two pagers, login history and auth change
 * history, are collected into lazy paging items for display.
 */
package com.ibm.health.ehealthid.ui.authhistory

import androidx.compose.runtime.Composable
import androidx.paging.compose.collectAsLazyPagingItems
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.viewmodel.buildReactiveState

class AuthHistoryScreen : HuiScreenWithResult<String> {

    @Composable
    override fun Content() {
        val viewModel = buildReactiveState { AuthHistoryViewModel(scope) }
        val pagingItems = viewModel.loginHistoryPager.collectAsLazyPagingItems()
        val authTogglePagingItems = viewModel.authChangeHistoryPager.collectAsLazyPagingItems()
        // onError is passed as a function reference so the component can report failures through
        // the screen.
        AuthHistoryComponent(pagingItems, authTogglePagingItems, ::onError)
    }
}
