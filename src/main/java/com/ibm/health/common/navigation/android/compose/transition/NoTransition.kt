/*
 * Transition that ignores the push/pop event: nothing animates in, and the outgoing screen fades
 * only to alpha 0.99 over noTransitionDurationSpec, so the change looks instant.
 */
package com.ibm.health.common.navigation.android.compose.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

object NoTransition : CustomScreenTransition {
    private fun durationSpec(): FiniteAnimationSpec<Float> = HuiTransitionAnimations.noTransitionDurationSpec()
    /**
     * The 0.99 target leaves the exit almost unchanged visually, while the duration spec still
     * sets how long the exit runs.
     */
    override fun <T> screenTransition(
        scope: AnimatedContentTransitionScope<T>,
        event: TransitionEvent
    ): ContentTransform =
        EnterTransition.None togetherWith fadeOut(durationSpec(), 0.99f)
}
