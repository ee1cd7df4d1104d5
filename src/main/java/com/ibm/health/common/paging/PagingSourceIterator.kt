package com.ibm.health.common.paging

/**
 * Loads the pages of [source] one after the other, in [forwardDirection] or backwards.
 */
class PagingSourceIterator<Key : Any, Value : Any>(
    private val source: PagingSource<Key, Value>,
    private val pageSize: Int,
    private val forwardDirection: Boolean = true,
) {
    private var cursor: PagingSourceCursor<Key>? = null
    private var finished = false

    /** The next page, or null after the last one. */
    suspend fun next(): List<Value>? {
        if (finished) return null
        val key = cursor?.let { if (forwardDirection) it.nextKey else it.prevKey }
        val result = source.load(PagingSource.LoadParams(key, pageSize))
        cursor = PagingSourceCursor(result.prevKey, result.nextKey)
        finished = (if (forwardDirection) result.nextKey else result.prevKey) == null
        return result.data
    }

    /** All remaining items. */
    suspend fun rest(): List<Value> = buildList {
        while (true) addAll(next() ?: break)
    }
}

/** A [PagingSource] whose load results are passed through [transform]. */
class TransformPagingSource<Key : Any, Value : Any, NewValue : Any>(
    private val source: PagingSource<Key, Value>,
    private val transform: (PagingSource.LoadResult<Key, Value>) -> PagingSource.LoadResult<Key, NewValue>,
) : PagingSource<Key, NewValue>() {
    override val keyReuseSupported: Boolean get() = source.keyReuseSupported

    override suspend fun load(params: LoadParams<Key>): LoadResult<Key, NewValue> = transform(source.load(params))
}
