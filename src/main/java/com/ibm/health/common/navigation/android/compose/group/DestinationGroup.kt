package com.ibm.health.common.navigation.android.compose.group

import androidx.compose.runtime.Composable
import com.ibm.health.common.navigation.android.Destination

/**
 * Information about navigation group.
 */
public interface DestinationGroup {
    /**
     * Group's key, by default group's class name.
     */
    public val key: String
        get() = this::class.java.name

    /**
     * Checks whether the given destination is part of the group.
     */
    public operator fun contains(destination: Destination): Boolean

    /**
     * Composable function to render a screen for this group.
     */
    @Composable
    public fun Render()
}
