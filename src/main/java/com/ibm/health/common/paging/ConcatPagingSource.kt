package com.ibm.health.common.paging

/**
 * [PagingSource] implementation which wraps multiple [PagingSources][PagingSource]
 *
 * @param sources are wrapped
 */
class ConcatPagingSource<Key : Any, Value : Any>(private val sources: List<PagingSource<Key, Value>>) :
    PagingSource<ConcatPagingSource.ConcatKey<Key>, Value>() {

    /**
     * Key reuse is claimed only when every wrapped source supports it.
     */
    override val keyReuseSupported: Boolean
        get() = sources.all { it.keyReuseSupported }

    override suspend fun load(params: LoadParams<ConcatKey<Key>>): LoadResult<ConcatKey<Key>, Value> {
        // A null key starts paging at the first source.
        val index = params.key?.index ?: 0

        val loadResult = sources[index].load(LoadParams(params.key?.key, params.numberOfItems))

        return LoadResult(
            data = loadResult.data,
            nextKey = when {
                loadResult.nextKey != null -> ConcatKey(index, loadResult.nextKey)
                // When a source runs out, paging moves to the next source with a null inner key,
                // so it loads from its own start.
                index < sources.lastIndex -> ConcatKey<Key>(index + 1, null)
                else -> null
            }
        )
    }

    /**
     * For concatenating multiple [PagingSource]
     *
     * @param index of current [PagingSource]
     * @param key of the current [PagingSource]
     */
    data class ConcatKey<Key>(val index: Int, val key: Key?)
}
