/*
 * Holds optional settings for each button style, each defaulting to null so any may be left unset.
 */
package com.ibm.health.ui.compose.theme

import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded input take their null defaults.
 */
@Serializable
data class HuiButtonsConfig(
    val primary: HuiButtonConfig? = null,
    val secondary: HuiButtonConfig? = null,
    val secondarySmall: HuiButtonConfig? = null,
    val tertiary: HuiButtonConfig? = null,
    val attachmentButton: HuiAttachmentButtonConfig? = null
)
