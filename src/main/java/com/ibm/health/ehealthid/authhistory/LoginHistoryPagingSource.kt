package com.ibm.health.ehealthid.authhistory

import com.ibm.health.ehealthid.core.authhistory.AuthHistoryEvent
import com.ibm.health.ehealthid.core.authhistory.AuthHistoryRepository
import com.ibm.health.ehealthid.ui.authhistory.getLoginEventTypes

internal class LoginHistoryPagingSource(
  private val repo: AuthHistoryRepository,
) : AuthHistoryPagingSource() {
  override suspend fun getAuthHistoryItems(
    offset: Int,
    params: LoadParams<Int>,
  ): List<AuthHistoryEvent> {
    // Events are filtered to the types from getLoginEventTypes and paged by key offset and requested
    // load size.
    return repo.getAuthHistory(
      includeEventTypes = getLoginEventTypes(),
      paginationOffset = offset,
      paginationLimit = params.loadSize,
    )
  }
}
