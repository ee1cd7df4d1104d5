package com.ibm.health.common.navigation.android.fragment

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.ibm.health.common.navigation.android.UiScreenInfo
import com.ibm.health.common.navigation.android.compose.CurrentHuiScreenInfo
import com.ibm.health.common.navigation.android.compose.HuiScreen
import com.ibm.health.common.navigation.android.compose.LocalCurrentHuiScreenInfo
import com.ibm.health.common.navigation.android.compose.LocalFragment
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.navigation.android.findNavigator
import com.ibm.health.ui.compose.component.button.WithAllowBack
import com.ibm.health.ui.compose.setHuiContent
import com.ibm.health.ui.config.huiDeps

/**
 * The view of a fragment that shows the compose [screen]: the screen gets the fragment's navigator,
 * the fragment itself and its screen info, and back is blocked unless [allowBack], all inside the HUI
 * theme. [wrapper] puts something around the screen (e.g. a bottom sheet).
 */
internal fun ComposeView(
    fragment: Fragment,
    screenInfo: UiScreenInfo?,
    screen: HuiScreen,
    allowBack: Boolean,
    wrapper: @Composable (content: @Composable () -> Unit) -> Unit = { it() },
): View = ComposeView(fragment.requireContext()).apply {
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setHuiContent(huiDeps) {
        CompositionLocalProvider(
            LocalNavigator provides fragment.findNavigator(),
            LocalFragment provides fragment,
            LocalCurrentHuiScreenInfo provides remember { CurrentHuiScreenInfo(screen, screenInfo) },
        ) {
            wrapper {
                WithAllowBack(allowBack) {
                    screen.Content()
                }
            }
        }
    }
}
