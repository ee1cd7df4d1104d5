package com.ibm.health.common.plugin

import com.ibm.health.common.utils.UiString

/**
 * A single support information entry consisting of a title and a value.
 */
data class SupportInformation(
    val title: UiString,
    val value: UiString,
)
