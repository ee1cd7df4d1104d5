/*
 * Lists what the floating action button can show: fixed icon and behaviour states as singleton
 * objects, plus two text states carrying their label, one enabled and one disabled.
 */
package com.ibm.health.ui.fab

/** What the [EgaFloatingActionButton] shows and whether it reacts. */
sealed class FabState {
    data object Cancel : FabState()
    data object Next : FabState()
    data object Loading : FabState()
    data object Add : FabState()
    data object Hidden : FabState()
    data object PhotoCapture : FabState()
    data object PhotoCrop : FabState()
    data object PhotoResult : FabState()
    data object ButtonDisabled : FabState()
    data object DownArrow : FabState()
    data class Text(val textToDisplay: String) : FabState()
    data class TextDisabled(val textToDisplay: String) : FabState()
}
