package com.ibm.health.common.paging

/**
 * Holds the previous and next keys of a [PagingSource]
 */
data class PagingSourceCursor<Key : Any>(val prevKey: Key?, val nextKey: Key?)
