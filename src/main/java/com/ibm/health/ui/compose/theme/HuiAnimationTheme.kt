package com.ibm.health.ui.compose.theme

/**
 * Same shape as HuiAnimationConfig, but not marked serializable.
 */
data class HuiAnimationTheme(
    val colors: Map<String, HuiColorConfig> = emptyMap()
)
