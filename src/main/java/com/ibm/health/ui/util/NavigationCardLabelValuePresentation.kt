package com.ibm.health.ui.util

/**
 * A label and its value shown as one row of a navigation card.
 */
data class NavigationCardLabelValuePresentation(
    val label: String?,
    val value: String?,
)
