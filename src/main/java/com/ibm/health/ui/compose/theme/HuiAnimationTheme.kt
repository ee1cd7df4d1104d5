package com.ibm.health.ui.compose.theme

/**
 * Same shape as HuiAnimationConfig, but internal and not marked serializable.
 */
internal data class HuiAnimationTheme(
    val colors: Map<String, HuiColorConfig> = emptyMap()
)
