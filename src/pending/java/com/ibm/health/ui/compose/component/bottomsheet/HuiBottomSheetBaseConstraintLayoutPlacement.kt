/*
 * Performs placement of ConstraintLayout children by delegating to the measurer's performLayout.
 * It passes the children and their measured placeables, and is wrapped as a function object that a
 * placement scope can invoke.
 */
package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class HuiBottomSheetBaseConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : Placeable.PlacementScope.() -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) {
            placementScope.performLayout(
                measurables,
                placeableMap
            )
        }
    }
}
