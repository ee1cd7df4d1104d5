/*
 * Holds optional chip color settings that kotlinx.serialization can read or write, grouped in a
 * nested Colors class.
 */
package com.ibm.health.ui.compose.theme

import kotlinx.serialization.Serializable

@Serializable
data class HuiChipConfig(val colors: Colors? = null) {
    /**
     * Every color defaults to null, so decoded input may leave out any of the six.
     */
    @Serializable
    data class Colors(
        val backgroundColor: HuiColorConfig? = null,
        val selectedBackgroundColor: HuiColorConfig? = null,
        val disabledBackgroundColor: HuiColorConfig? = null,
        val contentColor: HuiColorConfig? = null,
        val selectedContentColor: HuiColorConfig? = null,
        val disabledContentColor: HuiColorConfig? = null,
    )
}
