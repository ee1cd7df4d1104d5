package com.ibm.health.ui.util

/**
 * Separator between two groups of navigation card items.
 */
object NavigationCardItemDivider : INavigationCardItem
