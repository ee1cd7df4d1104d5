package com.ibm.health.ui.compose.utils

import androidx.compose.ui.Modifier

/**
 * Common data class providing arguments to Composable
 * functions.
 */
data class ComposableItemParams(
    val modifier: Modifier
)
