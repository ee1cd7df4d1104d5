package com.ibm.health.common.navigation.android.compose.transition

import com.ibm.health.common.navigation.android.compose.navigator.NavigatorState

/**
 * Pass along the current navigator state when a transition is initiated
 * and use it to kickstart the animation transition
 */
data class NavigationTransitionState(
    val key: String,
    val navigatorState: NavigatorState,
)
