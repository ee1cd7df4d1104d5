package com.ibm.health.ui.util

/**
 * Marker interface for items displayed as navigation cards.
 */
sealed interface INavigationCardItem
