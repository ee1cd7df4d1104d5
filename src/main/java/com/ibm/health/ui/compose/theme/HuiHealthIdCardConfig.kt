/*
 * Serializable styling settings for a health ID card (padding, border, shadow, per-state colors),
 * where every field defaults to null, so input that leaves a field out still decodes.
 */
package com.ibm.health.ui.compose.theme

import kotlinx.serialization.Serializable

@Serializable
data class HuiHealthIdCardConfig(
    val padding: HuiPaddingConfig? = null,
    val border: HuiBorderConfig? = null,
    val shadow: HuiShadowConfig? = null,
    val colors: Colors? = null
) {
    /**
     * Holds one optional color set for each of the default, highlight and success states, and each
     * state can be omitted on its own.
     */
    @Serializable
    data class Colors(
        val default: Values? = null,
        val highlight: Values? = null,
        val success: Values? = null,
    ) {
        @Serializable
        data class Values(
            val indicatorForeground: HuiColorConfig? = null,
            val indicatorBackground: HuiColorConfig? = null,
            val background: HuiColorConfig? = null
        )
    }
}
