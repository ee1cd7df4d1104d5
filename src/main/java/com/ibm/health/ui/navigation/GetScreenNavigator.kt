package com.ibm.health.ui.navigation

import androidx.compose.runtime.Composable
import com.ibm.health.common.navigation.android.compose.LocalCurrentHuiScreenInfo
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.ui.navigation.ScreenNavigator
import com.ibm.health.ui.viewmodel.rememberOnViewModel

/**
 * The [ScreenNavigator] of the current screen: it pushes further screens onto the current navigator
 * and delivers this screen's result. It is kept on the view model, so it survives recomposition.
 */
@Composable
@JvmName("getScreenNavigatorOf")
fun <R> getScreenNavigator(): ScreenNavigator<R> {
    val navigator = LocalNavigator.current
    val screenInfo = checkNotNull(LocalCurrentHuiScreenInfo.current) { "No current screen" }.screenInfo
    return rememberOnViewModel { ScreenNavigatorViewModel<R>(it.scope, navigator, screenInfo) }.screenNavigator
}

/** The [ScreenNavigator] of the current screen (see [getScreenNavigator]). */
val screenNavigator: ScreenNavigator<Any?>
    @Composable
    get() = getScreenNavigator()
