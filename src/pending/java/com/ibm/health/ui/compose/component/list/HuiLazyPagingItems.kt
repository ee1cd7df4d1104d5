package com.ibm.health.ui.compose.component.list

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.compose.LazyPagingItems

/**
 * Lets list components take either Paging data or a fixed list through one API.
 */
sealed class HuiLazyPagingItems<T : Any> {

    abstract fun get(index: Int): T?

    abstract val itemCount: Int

    abstract val loadState: CombinedLoadStates

    abstract val isEmpty: Boolean

    abstract val isRefreshing: Boolean

    abstract fun refresh()

    abstract fun retry()

    class Lazy<T : Any>(
        val lazy: LazyPagingItems<T>
    ) : HuiLazyPagingItems<T>() {

        override fun get(index: Int): T? = lazy[index]

        override val itemCount: Int get() = lazy.itemCount

        override val loadState: CombinedLoadStates get() = lazy.loadState

        override val isEmpty: Boolean get() = lazy.isEmpty()

        override val isRefreshing: Boolean get() = lazy.isRefreshing()

        override fun refresh() = lazy.refresh()

        override fun retry() = lazy.retry()
    }

    class Fixed<T : Any>(
        val items: List<T>,
        override val loadState: CombinedLoadStates = CombinedLoadStates(
            refresh = LoadState.NotLoading(true),
            prepend = LoadState.NotLoading(true),
            append = LoadState.NotLoading(true),
            source = LoadStates(
                refresh = LoadState.NotLoading(true),
                prepend = LoadState.NotLoading(true),
                append = LoadState.NotLoading(true)
            )
        )
    ) : HuiLazyPagingItems<T>() {

        /**
         * An out-of-range index returns null instead of throwing.
         */
        override fun get(index: Int): T? = items.getOrNull(index)

        override val itemCount: Int get() = items.size

        override val isEmpty: Boolean get() = items.isEmpty()

        override val isRefreshing: Boolean get() = false

        /**
         * There is no source to reload, so refresh and retry do nothing.
         */
        override fun refresh() {
        }

        override fun retry() {
        }
    }
}
