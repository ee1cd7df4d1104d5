package com.ibm.health.common.paging

/**
 * Represents an abstraction for a resource which returns paged results
 *
 */
abstract class PagingSource<Key : Any, Value : Any> {

    /**
     * Defaults to false, so a subclass must override this to claim key reuse.
     */
    open val keyReuseSupported: Boolean = false

    /**
     * Load from the provided [key][LoadParams.key]
     *
     */
    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    /**
     * Params for [load]
     *
     */
    data class LoadParams<Key>(val key: Key?, val numberOfItems: Int)

    /**
     * Result from [load]
     *
     */
    data class LoadResult<Key, Value>(
        val data: List<Value>,
        val prevKey: Key? = null,
        val nextKey: Key?
    )

    /**
     * Returns a [PagingSourceIterator]
     *
     */
    fun iterator(pageSize: Int, forwardDirection: Boolean = true) =
        PagingSourceIterator(this, pageSize, forwardDirection)

    /**
     * Loads all items, fetching pages of [pageSize]
     *
     */
    suspend fun loadAll(pageSize: Int = 50): List<Value> =
        iterator(pageSize).rest()
}
