/*
 * Picks a loading-screen destination according to the navigator's type, then either returns it as
 * a ResultNav or shows it around a suspend block. Compose navigators get the provider's plain
 * loading nav, drawn over a translucent black background. Other navigators use the provider's
 * background variant, but skip it when the topmost fragment already matches that destination. With
 * no destination, loading returns an empty flow nav named "loading", and withLoadingScreen just
 * runs the block.
 */
package com.ibm.health.ui

import androidx.compose.ui.graphics.Color
import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.FragmentNav
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.NavigatorType
import com.ibm.health.common.navigation.android.compose.withBackground
import com.ibm.health.common.navigation.android.toFragmentDestination
import com.ibm.health.common.ui.navigation.FlowResultNav
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.navigation.ScreenFlowNavigatorMixin
import com.ibm.health.ui.navigation.navMatchesFragment
import com.ibm.health.ui.navigation.toResultNav

public open class DefaultLoadingNavigator(
  override val navigator: Navigator,
  private val provider: LoadingNavProvider,
) : LoadingNavigator, ScreenFlowNavigatorMixin {

  /**
   * A null destination still yields a ResultNav, so callers never need a null check.
   */
  override fun loading(loadingText: UiString?): ResultNav<Unit> =
    loadingDestination(loadingText)
      ?.let { it.toResultNav() }
      ?: FlowResultNav("loading") { }

  private fun loadingDestination(loadingText: UiString?): Destination? {
    return when (navigator.type) {
      // The background is black at 70% alpha.
      NavigatorType.COMPOSE -> provider.loadingNav(loadingText).withBackground(Color.Black.copy(alpha = 0.7f))
      else ->
        // fragment navigation: loading nav with a background
        provider.loadingNavWithBackground(loadingText).let { loadingDest ->
          // if we're already on the loading screen, let's not launch another one
          val currentFragment = navigator.fragments.value.lastOrNull()
          // This is null when no fragment is on the stack and false when the destination is not a
          // FragmentNav or does not match the top fragment.
          val onLoadingScreen = currentFragment?.let {
            (loadingDest.toFragmentDestination() as? FragmentNav)?.let { nav -> navMatchesFragment(nav, it) } ?: false
          }
          // Only a confirmed match, true, drops the destination; null and false both keep it.
          loadingDest.takeIf { onLoadingScreen != true }
        }
    }
  }

  @Deprecated("Use the KMP ResultNav based API instead")
  override suspend fun <T> withLoadingScreen(loadingText: UiString?, block: suspend () -> T): T {
    val loadingDest = loadingDestination(loadingText)
    // With no destination, the block runs directly, so no second loading screen is stacked.
    return if (loadingDest != null) withScreen(loadingDest, block) else block()
  }
}
