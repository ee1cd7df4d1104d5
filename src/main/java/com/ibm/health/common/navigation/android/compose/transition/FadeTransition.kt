/*
 * Fade-based screen transition whose animation specs come from HuiTransitionAnimations; the event
 * picks whether the outgoing screen fades away (pop) or the incoming one fades in (push).
 */
package com.ibm.health.common.navigation.android.compose.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

object FadeTransition : CustomScreenTransition {
    private fun inAnimationSpec(): FiniteAnimationSpec<Float> {
        return HuiTransitionAnimations.fadeInSpec()
    }

    private fun outAnimationSpec(): FiniteAnimationSpec<Float> {
        return HuiTransitionAnimations.fadeOutSpec()
    }

    /**
     * Pop: the revealed screen appears at once while the leaving one fades to alpha 0. Push: the
     * new screen fades in from alpha 0 while the old one shifts only 1 px upward, so it stays
     * essentially in place underneath.
     */
    override fun <T> screenTransition(
        scope: AnimatedContentTransitionScope<T>,
        event: TransitionEvent
    ): ContentTransform = when (event) {
        // pop event
        TransitionEvent.Pop -> EnterTransition.None togetherWith fadeOut(
            outAnimationSpec(), 0.0f
        )

        // push event (default navigation)
        else -> fadeIn(
            inAnimationSpec(), 0.0f
        ) togetherWith slideOutVertically { -1 }
    }
}
