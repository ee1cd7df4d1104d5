package com.ibm.health.common.ui.navigation

/**
 * Thrown to signal that a block has completed.
 */
internal object BlockCompleted : Exception()
