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
    // Events are filtered by confIds from getLoginEventTypes and paged by key offset and requested
    // load size.
    return repo.getAuthHistory(
      confIds = getLoginEventTypes(),
      offset = offset,
      limit = params.loadSize,
    )
  }
}
