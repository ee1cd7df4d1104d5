/*
 * Slide-over transition: a pushed screen slides in from the right on top of the current one, and a
 * popped screen slides back out to the right, with specs from HuiTransitionAnimations.
 */
package com.ibm.health.common.navigation.android.compose.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.ui.unit.IntOffset

object SlideOverFromRightTransition : CustomScreenTransition {

    private fun inAnimationSpec(): FiniteAnimationSpec<IntOffset> {
        return HuiTransitionAnimations.screenSlideInSpec()
    }

    private fun outAnimationSpec(): FiniteAnimationSpec<IntOffset> {
        return HuiTransitionAnimations.screenSlideOutSpec()
    }

    /**
     * On pop, nothing animates in; the revealed screen is shown at once while the leaving one
     * slides from x = 0 to its full width, for example 1080 px.
     */
    override fun <T> screenTransition(
        scope: AnimatedContentTransitionScope<T>,
        event: TransitionEvent
    ): ContentTransform = when (event) {
        // pop event
        TransitionEvent.Pop -> EnterTransition.None togetherWith slideOutHorizontally(outAnimationSpec()) { it }

        // push event (default navigation)
        else -> slideInHorizontally(inAnimationSpec()) { it } togetherWith
            // The old screen moves only 1 px left, with the same spec as the incoming slide, so it
            // stays underneath as the new screen slides in from x = full width.
            slideOutHorizontally(inAnimationSpec()) { -1 }
    }
}
