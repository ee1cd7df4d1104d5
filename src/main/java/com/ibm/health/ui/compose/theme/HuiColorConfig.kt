package com.ibm.health.ui.compose.theme

import kotlinx.serialization.Serializable

/**
 *  For what colors to use when in light and dark modes
 */
@Serializable
data class HuiColorConfig(
    val dark : String,
    val light : String
)
