/*
 * Horizontal push/pop transition in which both screens move together by a full width, with push
 * and pop using different slide specs from HuiTransitionAnimations.
 */
package com.ibm.health.common.navigation.android.compose.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.ui.unit.IntOffset

object SlideFromRightTransition : CustomScreenTransition {
    private fun inAnimationSpec(): FiniteAnimationSpec<IntOffset> {
        return HuiTransitionAnimations.screenSlideInSpec()
    }

    private fun outAnimationSpec(): FiniteAnimationSpec<IntOffset> {
        return HuiTransitionAnimations.screenSlideOutSpec()
    }

    /**
     * Offsets are relative to the full width. With a width of 1080 px, a push brings the new
     * screen in from x = 1080 while the old one leaves toward x = -1080. A pop mirrors this: it
     * enters from -1080 and exits to 1080 with the out spec.
     */
    override fun <T> screenTransition(
        scope: AnimatedContentTransitionScope<T>,
        event: TransitionEvent
    ): ContentTransform = when (event) {
        // Pop event
        TransitionEvent.Pop -> slideInHorizontally(outAnimationSpec()) { -it } togetherWith slideOutHorizontally(
            outAnimationSpec()
        ) { it }
        // push event (default navigation)
        else -> slideInHorizontally(inAnimationSpec()) { it } togetherWith slideOutHorizontally(
            inAnimationSpec()
        ) { -it }
    }
}
