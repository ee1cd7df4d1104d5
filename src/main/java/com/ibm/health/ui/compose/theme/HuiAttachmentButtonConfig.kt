/*
 * Serializable attachment button settings; subtitle padding is optional and defaults to null.
 */
package com.ibm.health.ui.compose.theme

import kotlinx.serialization.Serializable

@Serializable
data class HuiAttachmentButtonConfig(
    val subtitlePadding: HuiPaddingConfig? = null
)
