/*
 * Serializable map from string keys to animation color settings, empty by default.
 */
package com.ibm.health.ui.compose.theme

import kotlinx.serialization.Serializable

@Serializable
data class HuiAnimationConfig(
    val colors: Map<String, HuiColorConfig> = emptyMap()
)
