package com.ibm.health.common.navigation.android

/**
 * defines an overlay as being interactive or not.
 */
interface OverlayScreen : ComposeDestination {
    /**
     * any attempt to popOverlays() and thus pop the top most overlay, is ignored if it *takesFocus*, meaning:
     * the user needs to explicitly use any displayed buttons in order to pop the overlay
     */
    val takesFocus: Boolean
        get() = true

    /**
     * explicit call for popOverlay() is *not* needed in such a case,
     * since underlying composables will take care of popping. (e.g. local LaunchedEffect coroutines watching a flow, etc.)
     */
    val autoDismiss: Boolean
        get() = false
}
