package com.ibm.health.ui

import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.utils.UiString

/** Gives the destination of the loading screen, with [loadingText] or the screen's own text. */
interface LoadingNavProvider {
    fun loadingNav(loadingText: UiString? = null): Destination
}
