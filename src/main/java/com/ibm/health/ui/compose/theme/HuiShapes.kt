/*
 * Holds the theme's corner shapes, derives Material Shapes from them at construction, and picks
 * the bottom sheet shape by window height during composition.
 */
package com.ibm.health.ui.compose.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.common.isCompactHeight

/**
 * Every shape has a default, so callers override only those they need.
 */
data class HuiShapes constructor(
    val small: CornerBasedShape = RoundedCornerShape(8.dp),
    val medium: CornerBasedShape = RoundedCornerShape(16.dp),
    val bottomSheetPortrait: CornerBasedShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
    val bottomSheetLandscape: CornerBasedShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
    val large: CornerBasedShape = RoundedCornerShape(24.dp),
    val textSkeleton: CornerBasedShape = RoundedCornerShape(8.dp),
    val snackbar: CornerBasedShape = RoundedCornerShape(16.dp),
    val materialTransform: (HuiShapes) -> Shapes = { Shapes(it.small, it.medium, it.large) }
) {
    // Runs once per instance, copies included; the default transform passes only small, medium and
    // large to Material Shapes.
    val material: Shapes = materialTransform(this)

    // Landscape shape when the window height is compact, portrait shape otherwise.
    @Composable
    fun bottomSheet(): CornerBasedShape = if (isCompactHeight()) bottomSheetLandscape else bottomSheetPortrait
}
