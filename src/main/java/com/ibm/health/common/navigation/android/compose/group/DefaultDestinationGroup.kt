/*
 * Supplies a catch-all destination group that claims every destination and renders through the
 * shared default renderer.
 */
package com.ibm.health.common.navigation.android.compose.group

import androidx.compose.runtime.Composable
import com.ibm.health.common.navigation.android.Destination

/**
 * A navigation group that matches any destination.
 */
data object DefaultDestinationGroup : DestinationGroup {
    /**
     * In a first-match search over groups, any group listed after this one never matches.
     */
    override fun contains(destination: Destination): Boolean = true

    @Composable
    override fun Render() {
        DefaultHuiScreenRenderer(
            transitionLabel = "transition-default-group",
            groupSavedStateKey = "transition-default-group"
        )
    }
}
