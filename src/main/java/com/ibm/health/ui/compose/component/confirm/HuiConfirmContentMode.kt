/*
 * Describes confirm content as one of two variants: a title with an optional subtitle, or a plain
 * block of text.
 */
package com.ibm.health.ui.compose.component.confirm

sealed class HuiConfirmContentMode {
    data class Title(
        val title: String,
        val subTitle: String? = null,
        val isLightSubtitleText: Boolean = true,
    ) : HuiConfirmContentMode()

    data class Text(val value: String) : HuiConfirmContentMode()
}
