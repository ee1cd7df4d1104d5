/*
 * Renders a destination group's screens as an animated navigator stack using the default screen
 * transition.
 */
package com.ibm.health.common.navigation.android.compose.group

import androidx.compose.runtime.Composable
import com.ibm.health.common.navigation.android.compose.LocalDefaultScreenTransition
import com.ibm.health.common.navigation.android.compose.transition.NavigatorAnimatedScreenStack

@Composable
public fun DefaultHuiScreenRenderer(
    transitionLabel: String,
    groupSavedStateKey: String,
) {
    // Read from the composition, so an ancestor providing this local decides the animation.
    val transition = LocalDefaultScreenTransition.current
    NavigatorAnimatedScreenStack(transitionLabel, groupSavedStateKey, transition)
}
