package com.ibm.health.ui.util

/**
 * Enum representing the different presentation styles of Navigation Cards.
 *
 * [NavigationCardItem]: Item presented as Navigation Card.
 * [NavigationCardItemDivider]: Separator between two groups of items.
 * [NavigationCardItemError]: Card that represents an error which can be presented in between card items.
 */
internal enum class NavigationCardPresentationViewType {
    /**
     * The ordinal is the adapter's view type, and a new entry also needs adapter branches.
     */
    NavigationCardItem,
    NavigationCardItemDivider,
    NavigationCardItemError
}
