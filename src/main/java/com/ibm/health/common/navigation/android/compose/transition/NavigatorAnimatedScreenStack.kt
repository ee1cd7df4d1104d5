package com.ibm.health.common.navigation.android.compose.transition

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.rememberTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import cafe.adriel.voyager.core.screen.Screen
import com.ibm.health.common.navigation.android.compose.navigator.LocalNavigatorScreenSaveState
import com.ibm.health.common.navigation.android.compose.navigator.LocalNavigatorState
import com.ibm.health.common.navigation.android.compose.navigator.NavigatorState
import com.ibm.health.common.navigation.android.compose.navigator.currentOrThrow
import com.ibm.health.common.navigation.android.compose.screen.ScreenWithSavedState

/**
 * Screen Transition API with save state support.
 *
 * @param label : label for the transition.
 * @param saveStateKey : when using same Screen twice, have a key to avoid saving state conflicts.
 * @param transition : custom asymmetrical transition to have different behavior for `push()` and `pop()` in the navigation stack.
 */
@Composable
fun NavigatorAnimatedScreenStack(
    label: String = "ScreenTransition",
    saveStateKey: String = "transition",
    transition: CustomScreenTransition = SlideOverFromRightTransition
) {
    val navigatorScreenSaveState = LocalNavigatorScreenSaveState.currentOrThrow
    NavigatorAnimatedStack(
        label = label,
        currentItemTransform = { navState -> navState.lastItemOrNull },
        currentItemRenderer = { screen ->
            if (screen != null) navigatorScreenSaveState.ScreenWithSavedState(saveStateKey, screen as Screen)
        },
        key = { screenTransition -> screenTransition?.key ?: "" },
        transition = transition
    )
}

/**
 * Navigator Animated Stack Content.
 *
 * @param label : label for the transition.
 * @param currentItemTransform : transformation item from the navigation state.
 * @param currentItemRenderer : renderer for the current transformed item.
 * @param key : key for the transformed item.
 * @param transition : custom asymmetrical transition to have different behavior for `push()` and `pop()` in the navigation stack.
 * @param stackTransition : "transform" function from a transition to a [ContentTransform].
 */
@Composable
fun <T> NavigatorAnimatedStack(
    label: String = "ScreenTransition",
    currentItemTransform: (NavigatorState) -> T,
    currentItemRenderer: @Composable (T) -> Unit,
    key: (T) -> String,
    transition: CustomScreenTransition = SlideOverFromRightTransition,
    stackTransition: AnimatedContentTransitionScope<NavigationTransitionState>.(
        TransitionEvent, NavigatorState) -> ContentTransform =
        { lastTransitionEvent, navigatorState ->
            transitionForCurrentStackEvent(lastTransitionEvent, navigatorState, transition)
        }
) {
    // Delegated through rememberUpdatedState so the transitionSpec and effect lambdas read the
    // latest navigator state, not the one from their first composition.
    val navigatorState by rememberUpdatedState(LocalNavigatorState.currentOrThrow)
    // With an empty stack nothing is composed, and no transition state is created until a first
    // item exists.
    if (navigatorState.lastItemOrNull == null) return

    // Not keyed, so the initial state is built only once, from the navigator state of the first
    // composition.
    val transitionState = remember {
        SeekableTransitionState(
            NavigationTransitionState(
                currentItemTransform(navigatorState).let { key(it) }, navigatorState
            )
        )
    }
    val transition = rememberTransition(transitionState, label = label)
    val lastTransitionEvent = remember { mutableStateOf(TransitionEvent.Push) }

    val currentItem = currentItemTransform(navigatorState)

    LaunchedEffect(currentItem) {
        // Compares against the state the transition rests on, so recompositions with an unchanged
        // item start no animation.
        if (currentItemTransform(transitionState.currentState.navigatorState) != currentItem) {
            val newState = NavigationTransitionState(
                key(currentItemTransform(navigatorState)),
                navigatorState
            )

            // Set before animateTo so the transitionSpec reads the direction of this change.
            lastTransitionEvent.value = calculateTransitionEvent(
                current = transitionState.currentState.navigatorState,
                target = newState.navigatorState
            )

            // Suspends until the animation ends; a newer item restarts this effect and cancels the
            // running call.
            transitionState.animateTo(newState)
        }
    }

    // Z-index per content key, so pushed screens are drawn above and popped screens below.
    val transitionZIndices = remember { mutableMapOf<String, Float>() }
    transition.AnimatedContent(
        transitionSpec = {
            stackTransition(lastTransitionEvent.value, navigatorState).apply {
                val initialKey = initialState.key
                // Keys without an entry start at 0. Example: push A→B gives B 1; popping B (1)
                // gives A 0, so A is drawn below B.
                val initialIndex = transitionZIndices.getOrPut(initialKey) { 0f }
                val index = if (targetState != initialState) {
                    if (lastTransitionEvent.value == TransitionEvent.Pop) {
                        initialIndex - 1f
                    } else {
                        initialIndex + 1f
                    }
                } else {
                    initialIndex
                }
                // Stored so the next transition out of this key continues from its index.
                transitionZIndices[targetState.key] = index
                targetContentZIndex = index
            }
        },
        contentKey = { it.key }
    ) {
        // Each content renders from its own stored navigator state, so the outgoing screen keeps
        // its old item while animating.
        currentItemRenderer(currentItemTransform(it.navigatorState))
    }

    // Once the transition has settled, drop the z-indices of all keys except the current target.
    LaunchedEffect(transition.currentState, transition.targetState) {
        if (transition.currentState == transition.targetState) {
            val removedKeys = transitionZIndices
                .filterNot { Pair(it.key, it.value) == Pair(transition.targetState.key, it.value) }
            removedKeys.forEach { transitionZIndices.remove(it.key) }
        }
    }
}

internal fun calculateTransitionEvent(current: NavigatorState,
                                      target: NavigatorState): TransitionEvent {
    // Pop when the new top item is already in the current stack; any other change, including a
    // replaced top, counts as Push.
    return if (current.screens.contains(target.lastItemOrNull)) {
        TransitionEvent.Pop
    }
    else TransitionEvent.Push
}
