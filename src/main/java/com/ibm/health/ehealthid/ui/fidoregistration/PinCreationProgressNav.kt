package com.ibm.health.ehealthid.ui.fidoregistration

import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlin.Unit
import kotlinx.parcelize.Parcelize

/**
 * Compose navigation wrapper for displaying the Pin creation Progress Screen
 */
@Parcelize
class PinCreationProgressNav : ComposeNavWithResult<Unit>() {
    /**
     * Builds a new screen on each call; the screen takes no arguments.
     */
    override fun build() = PinCreationProgressScreen()
}
