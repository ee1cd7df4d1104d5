package com.ibm.health.ehealthid.authhistory

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.ibm.health.ehealthid.core.authhistory.AuthHistoryEvent

abstract class AuthHistoryPagingSource : PagingSource<Int, AuthHistoryEvent>() {
  override fun getRefreshKey(state: PagingState<Int, AuthHistoryEvent>): Int? {
    return state.anchorPosition?.let {
      return (it + 1)
    } ?: 0
  }

  abstract suspend fun getAuthHistoryItems(
    offset: Int,
    params: LoadParams<Int>,
  ): List<AuthHistoryEvent>

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AuthHistoryEvent> {
    return try {
      val offset = params.key ?: 0
      val auths = getAuthHistoryItems(offset, params)

      // Keys are item offsets: with offset 40 and loadSize 20, prevKey is 20 and nextKey 60.
      val prevKey = if (offset == 0) null else (offset - params.loadSize)
      // A short page ends paging; a full page always offers one more load.
      val nextKey = if (auths.size >= params.loadSize) (offset + params.loadSize) else null

      LoadResult.Page(auths, prevKey, nextKey)
    } catch (e: Exception) {
      // Failures become an Error result instead of throwing into the pager.
      LoadResult.Error(e)
    }
  }
}
