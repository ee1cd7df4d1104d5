/*
 * Closed set of list states: refresh or append, each loading or failed with its Throwable, or
 * simply loaded.
 */
package com.ibm.health.ehealthid.ui.authhistory

internal sealed class ViewState {

    object RefreshLoading : ViewState()

    data class RefreshError(val e: Throwable) : ViewState()

    object AppendLoading : ViewState()

    data class AppendError(val e: Throwable) : ViewState()

    object Loaded : ViewState()
}
