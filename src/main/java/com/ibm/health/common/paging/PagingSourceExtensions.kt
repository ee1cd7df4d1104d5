package com.ibm.health.common.paging

/**
 * Concatenates this [PagingSource] with [other]
 *
 * @see [ConcatPagingSource]
 *
 * @param other to be concatenated
 *
 * @return [PagingSource] which is the concatenation
 */
infix operator fun <Key : Any, Value : Any> PagingSource<Key, Value>.plus(
    other: PagingSource<Key, Value>
): PagingSource<ConcatPagingSource.ConcatKey<Key>, Value> =
    ConcatPagingSource(listOf(this, other))

/**
 * Transforms the paged [data][PagingSource.LoadResult.data] with [mapper]
 *
 * @see [TransformPagingSource]
 *
 * @param mapper for the paged data
 *
 * @return [PagingSource] with transformed data
 */
fun <Key : Any, Value : Any, NewValue : Any> PagingSource<Key, Value>.mapItems(
    mapper: (List<Value>) -> List<NewValue>
): PagingSource<Key, NewValue> {

    val existing = this

    // Only the data list is replaced; prevKey and nextKey pass through unchanged, so a mapper that
    // changes the list size does not affect paging.
    return TransformPagingSource(existing) { result ->
        PagingSource.LoadResult(mapper(result.data), result.prevKey, result.nextKey)
    }
}

/**
 * Maps this [PagingSource] with [mapper]
 *
 * @see [TransformPagingSource]
 *
 * @param mapper which maps the contents
 *
 * @return [PagingSource] with mapped contents
 */
fun <Key : Any, Value : Any, NewValue : Any> PagingSource<Key, Value>.map(
    mapper: (Value) -> NewValue
): PagingSource<Key, NewValue> {

    val existing = this

    return existing.mapItems { items -> items.map { mapper(it) } }
}

/**
 * Filters this [PagingSource] with [predicate]
 *
 * @see [TransformPagingSource]
 *
 * @param predicate which filter logic
 *
 * @return [PagingSource] filtered by [predicate]
 */
fun <Key : Any, Value : Any> PagingSource<Key, Value>.filter(
    predicate: (Value) -> Boolean
): PagingSource<Key, Value> {

    val existing = this

    // Filtering runs per loaded page, so a page can be smaller than numberOfItems, or empty while
    // nextKey is still set.
    return existing.mapItems { items -> items.filter { predicate(it) } }
}
