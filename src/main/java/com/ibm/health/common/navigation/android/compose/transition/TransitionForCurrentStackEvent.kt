package com.ibm.health.common.navigation.android.compose.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import com.ibm.health.common.navigation.android.compose.VoyagerScreen
import com.ibm.health.common.navigation.android.compose.navigator.NavigationItem
import com.ibm.health.common.navigation.android.compose.navigator.NavigatorState

/**
 * Tries to return the current transition by
 * following the rules below:
 * - If navigation popped, try to lookup custom transition from the **previous** destination
 * - If navigation pushed, try to lookup custom transition from the **current** destination
 * - Uses a fallback (and non-null) CustomScreenTransition in case no lookup is determined
 * - If the destination is one that doesn't implement the CustomScreenTransition,
 *   use the **fallback** custom transition.
 */
internal fun AnimatedContentTransitionScope<NavigationTransitionState>.transitionForCurrentStackEvent(
    lastEvent: TransitionEvent,
    navigatorState: NavigatorState,
    defaultScreenTransition: CustomScreenTransition,
    screenTransitionForItem: (item: NavigationItem) -> CustomScreenTransition? = ::screenTransitionForItem,
): ContentTransform {
    val item: NavigationItem?
    var transition: CustomScreenTransition? = null
    when (lastEvent) {
        TransitionEvent.Pop -> {
            // On pop the leaving screen is the last item of the initial state, so its own
            // transition drives the exit.
            item = this@transitionForCurrentStackEvent
                .initialState
                .navigatorState
                .lastItemOrNull

            transition = item?.run { screenTransitionForItem(this) }
        }

        TransitionEvent.Push -> {
            // Push asks the passed navigator state's last item first, then the target state's;
            // either stack may be empty.
            item = navigatorState
                .lastItemOrNull

            transition = item?.run { screenTransitionForItem(this) } ?:
            this@transitionForCurrentStackEvent
                .targetState
                .navigatorState
                .lastItemOrNull
                ?.run { screenTransitionForItem(this) }
        }
    }
    // A null lookup or an empty stack falls back to the default transition.
    return transition?.screenTransition(
        scope = this,
        event = lastEvent
    ) ?: defaultScreenTransition.screenTransition(
        scope = this,
        event = lastEvent
    )
}

internal fun AnimatedContentTransitionScope<NavigationItem>.event(
    navigatorState: NavigatorState
): TransitionEvent = when {
    // only pop if the initial state isn't contained in the current navigator state
    !navigatorState.screens.contains(this@event.initialState) -> TransitionEvent.Pop
    else -> TransitionEvent.Push
}

internal fun screenTransitionForItem(item: NavigationItem): CustomScreenTransition? {
    // The item's own interface wins over its composeDestination; other non-VoyagerScreen items
    // yield null.
    return if (item is CustomScreenTransition) {
        item
    } else {
        (item as? VoyagerScreen)?.composeDestination as? CustomScreenTransition
    }
}
