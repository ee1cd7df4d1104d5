/*
 * Supplies the animation specs for screen transitions. Every spec is a tween of DURATION_MILLIS,
 * so changing that constant retimes fades, screen slides, modal slides and the no-transition hold
 * together.
 */
package com.ibm.health.common.navigation.android.compose.transition

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset

/** The animation specs of the screen transitions. */
object HuiTransitionAnimations {
    private const val DURATION_MILLIS = 300

    /**
     * Each call returns a new tween using the default easing and no delay.
     */
    fun fadeInSpec(): FiniteAnimationSpec<Float> = tween(DURATION_MILLIS)

    fun fadeOutSpec(): FiniteAnimationSpec<Float> = tween(DURATION_MILLIS)

    fun screenSlideInSpec(): FiniteAnimationSpec<IntOffset> = tween(DURATION_MILLIS)

    fun screenSlideOutSpec(): FiniteAnimationSpec<IntOffset> = tween(DURATION_MILLIS)

    fun modalSlideInSpec(): FiniteAnimationSpec<IntOffset> = tween(DURATION_MILLIS)

    fun modalSlideOutSpec(): FiniteAnimationSpec<IntOffset> = tween(DURATION_MILLIS)

    /** How long a screen change without animation keeps the old screen. */
    fun noTransitionDurationSpec(): FiniteAnimationSpec<Float> = tween(DURATION_MILLIS)
}
