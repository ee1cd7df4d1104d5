/*
 * Serializable input settings; the field type is null when the key is absent.
 */
package com.ibm.health.ui.compose.theme

import kotlinx.serialization.Serializable

@Serializable
data class HuiInputsConfig(
    val type: HuiInputFieldType? = null,
)
