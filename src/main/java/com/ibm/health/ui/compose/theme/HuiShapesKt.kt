package com.ibm.health.ui.compose.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp

// Keeps the top corners and squares off the bottom ones.
fun CornerBasedShape.top(): CornerBasedShape =
    copy(
        bottomStart = CornerSize(0.0.dp),
        bottomEnd = CornerSize(0.0.dp)
    )
