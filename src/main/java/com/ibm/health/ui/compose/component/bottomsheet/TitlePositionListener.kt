/*
 * Records the title's y offset, relative to its parent, into titleTop on each layout pass, where
 * ScrollFractionProvider divides by it.
 */
package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

internal class TitlePositionListener(private val titleTop: MutableFloatState) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        titleTop.floatValue = coordinates.positionInParent().y
    }
}
