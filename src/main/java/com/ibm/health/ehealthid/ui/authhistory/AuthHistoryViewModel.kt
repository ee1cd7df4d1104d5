/*
 * Exposes two paged streams of auth history events, one for logins and one for authentication
 * changes. Each stream is backed by its own AuthHistoryPagingSource and loads 20 items per page.
 * Its factory reuses the injected source until that source is invalid, then takes a new one from
 * eHealthIdWLDeps.
 */
package com.ibm.health.ehealthid.ui.authhistory

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.ehealthid.authhistory.AuthHistoryPagingSource
import com.ibm.health.ehealthid.config.eHealthIdWLDeps
import com.ibm.health.ehealthid.core.authhistory.AuthHistoryEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class AuthHistoryViewModel(
    scope: CoroutineScope,
    private val loginPagingSource: AuthHistoryPagingSource = eHealthIdWLDeps.loginHistoryPagingSource(),
    private val authChangePagingSource: AuthHistoryPagingSource = eHealthIdWLDeps.authChangeHistoryPagingSource()
) : BaseReactiveState<ErrorEvents>(scope) {

    /**
     * Paging data flows for login and auth history.
     */
    val loginHistoryPager: Flow<PagingData<AuthHistoryEvent>> =
        Pager(PagingConfig(pageSize = 20), pagingSourceFactory = {
            if (loginPagingSource.invalid) eHealthIdWLDeps.loginHistoryPagingSource() else loginPagingSource
        }).flow
    /**
     * This works the same way as loginHistoryPager. The injected source serves loads until it is
     * invalid. The property is never replaced, so after that point every refresh gets a fresh
     * source from eHealthIdWLDeps.
     */
    val authChangeHistoryPager: Flow<PagingData<AuthHistoryEvent>> =
        Pager(PagingConfig(pageSize = 20), pagingSourceFactory = {
            if (authChangePagingSource.invalid) eHealthIdWLDeps.authChangeHistoryPagingSource() else authChangePagingSource
        }).flow
}
