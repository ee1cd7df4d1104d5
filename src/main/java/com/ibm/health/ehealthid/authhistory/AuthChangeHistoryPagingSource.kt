package com.ibm.health.ehealthid.authhistory

import com.ibm.health.ehealthid.core.authhistory.AuthHistoryEvent
import com.ibm.health.ehealthid.core.authhistory.AuthHistoryRepository
import com.ibm.health.ehealthid.ui.authhistory.getLoginEventTypes

internal class AuthChangeHistoryPagingSource(
  private val repo: AuthHistoryRepository,
) : AuthHistoryPagingSource() {
  override suspend fun getAuthHistoryItems(
    offset: Int,
    params: LoadParams<Int>,
  ): List<AuthHistoryEvent> {
    // Offset comes from the paging key and limit from the requested load size; the login event
    // types from getLoginEventTypes are left out.
    return repo.getAuthHistory(
      excludeEventTypes = getLoginEventTypes(),
      paginationOffset = offset,
      paginationLimit = params.loadSize,
    )
  }
}
