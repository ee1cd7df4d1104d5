/*
 * Serializable padding for four sides, given as doubles, with every side required.
 */
package com.ibm.health.ui.compose.theme

import kotlinx.serialization.Serializable

@Serializable
data class HuiPaddingConfig(
    val top: Double,
    val right: Double,
    val bottom: Double,
    val left: Double,
)
