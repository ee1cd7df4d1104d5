package com.ibm.health.common.ui.navigation

import com.ibm.health.common.utils.UiString

/**
 * Show or hide loading overlay.
 */
interface LoadingNavigator {
    /**
     * Show loading dialog.
     *
     * @param loadingText The loading text.
     */
    fun loading(
        loadingText: UiString? = null,
    ): ResultNav<Unit>
}
