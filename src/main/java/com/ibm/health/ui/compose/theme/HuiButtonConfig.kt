/*
 * Pairs optional border and padding settings, whose null defaults let serialized input omit either
 * field.
 */
package com.ibm.health.ui.compose.theme

import kotlinx.serialization.Serializable

@Serializable
data class HuiButtonConfig(
    val border: HuiBorderConfig? = null,
    val padding: HuiPaddingConfig? = null
)
