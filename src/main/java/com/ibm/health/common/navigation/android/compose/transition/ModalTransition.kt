/*
 * Modal-style transition: pushed screens slide up from the bottom edge and popped screens slide
 * back down, with slide specs taken from HuiTransitionAnimations.
 */
package com.ibm.health.common.navigation.android.compose.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.unit.IntOffset

object ModalTransition : CustomScreenTransition {
    private fun inAnimationSpec(): FiniteAnimationSpec<IntOffset> {
        return HuiTransitionAnimations.modalSlideInSpec()
    }

    private fun outAnimationSpec(): FiniteAnimationSpec<IntOffset> {
        return HuiTransitionAnimations.modalSlideOutSpec()
    }

    /**
     * Offsets are relative to the content's full height. With an 800 px height, a pushed screen
     * starts at y = 800 and moves to 0, while the old screen moves just 1 px up using the same
     * spec. On pop, nothing animates in and the leaving screen moves from 0 to y = 800.
     */
    override fun <T> screenTransition(
        scope: AnimatedContentTransitionScope<T>,
        event: TransitionEvent
    ): ContentTransform = when (event) {
        // pop event
        TransitionEvent.Pop -> EnterTransition.None togetherWith slideOutVertically(outAnimationSpec()) { it }

        // push event (default navigation)
        else -> slideInVertically(inAnimationSpec()) { it } togetherWith slideOutVertically(
            inAnimationSpec()
        ) { -1 }
    }
}
