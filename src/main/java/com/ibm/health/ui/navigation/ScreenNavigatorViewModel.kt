/*
 * Gives a view model a screen navigator that does not depend on the UI toolkit, built once at
 * construction from the given navigator, screen info and coroutine scope; it reports errors
 * through ErrorEvents and marks itself as not handling loading states.
 */
package com.ibm.health.ui.navigation

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.UiScreenInfo
import com.ibm.health.common.ui.navigation.DefaultScreenNavigator
import com.ibm.health.common.ui.navigation.PlatformScreenNavigator
import com.ibm.health.common.ui.navigation.ScreenNavigator
import kotlinx.coroutines.CoroutineScope

/**
 * A [ViewModelWithoutLoading] that defines the UI-agnostic [screenNavigator] for the given
 * [UiScreenInfo].
 */
public class ScreenNavigatorViewModel<R>(
    scope: CoroutineScope,
    navigator: Navigator,
    screenInfo: UiScreenInfo,
) : BaseReactiveState<ErrorEvents>(scope), ViewModelWithoutLoading {
    /**
     * DefaultScreenNavigator receives only the inner screenInfo, while the Android platform
     * navigator receives the full UiScreenInfo, the navigator and the same scope this state runs
     * in, so both layers refer to one screen.
     */
    public val screenNavigator: ScreenNavigator<R> = DefaultScreenNavigator<R>(
        screenInfo.screenInfo,
        AndroidPlatformScreenNavigator(navigator, screenInfo, scope) as PlatformScreenNavigator,
    )
}
