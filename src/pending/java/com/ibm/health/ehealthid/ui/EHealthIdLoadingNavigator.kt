package com.ibm.health.ehealthid.ui

import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.LoadingNavigator
import com.ibm.health.ui.config.huiDeps
import com.ibm.health.ui.navigation.ScreenFlowNavigatorMixin
import com.ibm.health.ui.navigation.toResultNav

/**
 * Other LoadingNavigator members go to the shared implementation; only the two overrides below use
 * this module's provider.
 */
internal class EHealthIdLoadingNavigator(override val navigator: Navigator, withSolidBackground: Boolean) :
    LoadingNavigator by huiDeps.loadingNavigator(navigator), ScreenFlowNavigatorMixin {

    private val provider = LoadingNavProviderImpl(withSolidBackground)

    override fun loading(loadingText: UiString?): ResultNav<Unit> =
        provider.loadingNav(loadingText).toResultNav()

    override suspend fun <T> withLoadingScreen(loadingText: UiString?, block: suspend () -> T): T {
        val destination = provider.loadingNav(loadingText)
        val lastScreen = navigator.itemsFlow.value.lastOrNull()
        // If an equal loading screen is already on top, run the block directly instead of stacking
        // a duplicate.
        return if (lastScreen == destination) block()
        else withScreen(destination, block)
    }
}
