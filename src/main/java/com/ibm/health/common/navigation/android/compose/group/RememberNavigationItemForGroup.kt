package com.ibm.health.common.navigation.android.compose.group

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.compose.navigator.NavigatorState

@Composable
internal fun NavigatorState.rememberNavigationStateForGroup(
    currentGroup: DestinationGroup,
    groups: List<DestinationGroup>,
    currentDestination: Destination,
): State<NavigatorState> {
    val state = remember { mutableStateOf(this) }
    // Only the group that first matches the current destination takes the new state. Other groups
    // keep their last remembered value. findMatch throws if no group matches.
    if (currentGroup == groups.findMatch(currentDestination) && currentDestination in currentGroup) {
        // we want to avoid changes coming from non active groups
        state.value = this
    }

    return state
}

/**
 * Returns the first group containing the given destination, throws if none does.
 */
private fun List<DestinationGroup>.findMatch(destination: Destination): DestinationGroup =
    first { group -> destination in group }
