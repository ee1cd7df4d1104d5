/*
 * Immutable refresh settings, with an optional callback and an error flag.
 */
package com.ibm.health.ui.compose.component.header

data class HuiScaffoldPullToRefreshState(
  val refreshEnabled: Boolean,
  val isRefreshing: Boolean,
  val hasRefreshError: Boolean = false,
  val onRefresh: (() -> Unit)? = null
) {
  companion object {
    /**
     * Not refreshing, no error, no callback.
     */
    fun disabled() = HuiScaffoldPullToRefreshState(false, false)
  }
}
