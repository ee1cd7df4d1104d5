/*
 * Holds one required border radius, decodable through kotlinx.serialization, with no default.
 */
package com.ibm.health.ui.compose.theme

import kotlinx.serialization.Serializable

@Serializable
data class HuiBorderConfig(
    val radius: Double
)
