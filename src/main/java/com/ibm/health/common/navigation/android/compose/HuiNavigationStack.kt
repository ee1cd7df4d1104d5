package com.ibm.health.common.navigation.android.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

import cafe.adriel.voyager.core.lifecycle.LocalNavigatorScreenLifecycleProvider

import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.compose.group.DefaultDestinationGroup
import com.ibm.health.common.navigation.android.compose.group.DestinationGroup
import com.ibm.health.common.navigation.android.compose.group.rememberNavigationStateForGroup
import com.ibm.health.common.navigation.android.compose.lifecycle.DefaultNavigatorScreenLifecycleProvider
import com.ibm.health.common.navigation.android.compose.navigator.LocalNavigatorState
import com.ibm.health.common.navigation.android.compose.navigator.LocalNavigatorStateHolder
import com.ibm.health.common.navigation.android.compose.navigator.Navigator
import com.ibm.health.common.navigation.android.compose.navigator.NavigationItem
import com.ibm.health.common.navigation.android.compose.navigator.NavigatorType
import com.ibm.health.common.navigation.android.compose.navigator.currentOrThrow
import com.ibm.health.common.navigation.android.compose.transition.CustomScreenTransition
import com.ibm.health.common.navigation.android.compose.transition.NavigatorAnimatedStack
import com.ibm.health.common.navigation.android.compose.transition.SlideOverFromRightTransition
import com.ibm.health.common.navigation.android.compose.transition.screenTransitionForItem
import com.ibm.health.common.navigation.android.compose.transition.transitionForCurrentStackEvent

/** The transition that should be used by default for all screen changes. */
internal val LocalDefaultScreenTransition =
    compositionLocalOf<CustomScreenTransition> { SlideOverFromRightTransition }

/** In order to include more [DestinationGroup]s in a [HuiNavigationStack], your [Composable]s can
 * provide them as extras. */
val LocalExtraDestinationGroups = compositionLocalOf<List<DestinationGroup>> { emptyList() }

/**
 *   The [NavigatorType] of the navigator in the current composition, or null if none is provided.
 */
public val LocalNavigatorType: ProvidableCompositionLocal<NavigatorType?> = staticCompositionLocalOf { null }

/** A wrapper [Composable] that binds a [ComposeNavigator] to one or more [DestinationGroup] and
 * displays the result of those [DestinationGroup] for the currently active [Destination] on the
 * navigator stack.
 *
 * @param navigator The [ComposeNavigator] for this stack.
 *
 * @param groups A list of [DestinationGroup]s that will be bound to this [HuiNavigationStack], in
 * addition to the ones provided via [LocalExtraDestinationGroups]. Only one group from this set will be
 * rendered at a time, and it will match the last [Destination] on the navigation stack. If no group
 * matches, [DefaultDestinationGroup] is used.
 *
 * @param transition the default [CustomScreenTransition] to use when navigating between screens.
 * [SlideOverFromRightTransition] is used by default.
 */
@Composable
fun HuiNavigationStack(
    navigator: ComposeNavigator,
    groups: List<DestinationGroup> = listOf(),
    transition: CustomScreenTransition = remember { SlideOverFromRightTransition },
) {
    // The saveable state holder and lifecycle provider are remembered, so they keep the same
    // instance across recompositions.
    CompositionLocalProvider(
        LocalNavigator provides navigator,
        LocalDefaultScreenTransition provides transition,
        LocalNavigatorStateHolder provides rememberSaveableStateHolder(),
        LocalNavigatorScreenLifecycleProvider provides remember { DefaultNavigatorScreenLifecycleProvider() }
        ) {
        // Recomposes the stack whenever the root navigator state emits a new value.
        val rootNavigatorState = navigator.rootNavigatorState().collectAsState().value
        Navigator(rootNavigatorState) {
            // Throws if no navigator state is provided; Navigator above supplies it.
            val navigatorState = LocalNavigatorState.currentOrThrow
            CompositionLocalProvider(
                LocalNavigatorType provides NavigatorType.ROOT) {
                val extraGroups = LocalExtraDestinationGroups.current
                // Extra groups come first, so when several groups contain the same destination, an
                // extra group wins over one passed in groups. DefaultDestinationGroup is last and
                // only catches what no other group claims. Only the passed list is remembered,
                // keyed on groups; the extras are joined again on every recomposition.
                val allGroups = extraGroups + remember(groups) { groups + DefaultDestinationGroup }

                // Content is keyed by the group's key, so items within one group share a content
                // slot.
                NavigatorAnimatedStack(
                    currentItemTransform = { groupState -> allGroups.find(groupState.lastItemOrNull) },
                    currentItemRenderer = { group ->
                        val item = navigatorState.lastItemOrNull

                        val destination = (item as? VoyagerScreen)?.composeDestination

                        if (destination == null) {
                            // An empty stack or a non-Voyager item still fills the available
                            // space, so the layout keeps its size.
                            Spacer(Modifier.fillMaxSize())
                        } else {
                            // Each group gets its own navigation state derived from the root
                            // state, and the group's content reads that instead of the root state.
                            val inner = navigatorState.rememberNavigationStateForGroup(group, allGroups, destination)
                            CompositionLocalProvider(
                                LocalNavigatorState provides inner.value
                            ) {
                                group.Render()
                            }
                        }
                    },
                    key = { it.key },
                    transition = transition,
                    stackTransition = { lastEvent, targetState ->
                        transitionForCurrentStackEvent(lastEvent, targetState, transition) {
                            // The group found for the item is used as the transition only if it
                            // implements CustomScreenTransition; otherwise the item's own
                            // transition applies.
                            allGroups.find(it) as? CustomScreenTransition ?: screenTransitionForItem(it)
                        }
                    }
                )
            }
        }
    }
}

/** Returns the first group containing the destination of [item], or [DefaultDestinationGroup] if none does. */
private fun List<DestinationGroup>.find(item: NavigationItem?): DestinationGroup {
    // Items that are not a VoyagerScreen or have no destination also map to
    // DefaultDestinationGroup, so this never returns null.
    return (item as? VoyagerScreen)?.composeDestination?.let { dest ->
        firstOrNull { it.contains(dest) } ?: DefaultDestinationGroup
    } ?: DefaultDestinationGroup
}
