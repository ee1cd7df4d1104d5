/*
 * Holds the title and text for an error entry among navigation card items.
 */
package com.ibm.health.ui.util

data class NavigationCardError(
    val title: String,
    val text: String
) : INavigationCardItem
