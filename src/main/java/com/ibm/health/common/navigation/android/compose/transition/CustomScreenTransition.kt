/*
 * Contract each transition object implements: from the animation scope and the push or pop event,
 * build the enter/exit ContentTransform.
 */
package com.ibm.health.common.navigation.android.compose.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

interface CustomScreenTransition {
    fun <T> screenTransition(scope: AnimatedContentTransitionScope<T>, event: TransitionEvent): ContentTransform
}
