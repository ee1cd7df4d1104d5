package com.ibm.health.ehealthid.authhistory

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.ibm.health.ehealthid.core.authhistory.AuthHistoryEvent

abstract class AuthHistoryPagingSource : PagingSource<Int, AuthHistoryEvent>() {
  override fun getRefreshKey(state: PagingState<Int, AuthHistoryEvent>): Int? {
    return state.anchorPosition?.let {
      return it
    } ?: 0
  }

  abstract suspend fun getAuthHistoryItems(
    offset: Int,
    params: LoadParams<Int>,
  ): List<AuthHistoryEvent>

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AuthHistoryEvent> {
    return try {
      // A backward load's key is the offset where the page after it starts, so it loads at most
      // loadSize items before that offset, from 0 on.
      val loadParams = if (params is LoadParams.Prepend) {
        val start = maxOf(0, params.key - params.loadSize)
        LoadParams.Prepend(start, params.key - start, params.placeholdersEnabled)
      } else params
      val offset = loadParams.key ?: 0
      val auths = getAuthHistoryItems(offset, loadParams)

      // Keys are item offsets: prevKey is where this page starts, which is where a backward load
      // ends; with offset 40 and loadSize 20, prevKey is 40 and nextKey 60.
      val prevKey = if (offset == 0) null else offset
      // A short page ends paging; a full page always offers one more load.
      val nextKey = if (auths.size >= loadParams.loadSize) (offset + loadParams.loadSize) else null

      LoadResult.Page(auths, prevKey, nextKey)
    } catch (e: Exception) {
      // Failures become an Error result instead of throwing into the pager.
      LoadResult.Error(e)
    }
  }
}
