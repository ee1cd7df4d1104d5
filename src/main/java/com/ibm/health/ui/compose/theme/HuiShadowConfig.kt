/*
 * Serializable shadow setting; the serialized key "android" maps to elevation, which defaults to
 * null.
 */
package com.ibm.health.ui.compose.theme

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HuiShadowConfig(
    @SerialName("android") val elevation: Double? = null,
)
