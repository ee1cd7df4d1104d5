/*
 * A title and subtitle pair for a health-ID card section, counted as empty only when both are null
 * or blank.
 */
package com.ibm.health.ui.compose.component.card

data class HuiHealthIdCardSection(
    val title: String?,
    val subtitle: String?
) {
        val isEmpty: Boolean
            get() = title.isNullOrBlank() && subtitle.isNullOrBlank()
        val isNotEmpty: Boolean
            get() = !isEmpty
}
