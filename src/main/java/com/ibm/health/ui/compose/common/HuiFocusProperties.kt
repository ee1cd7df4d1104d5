package com.ibm.health.ui.compose.common

import androidx.compose.ui.focus.FocusRequester

/** The components that focus moves to before and after one component, see HuiFocusOrderManager. */
data class HuiFocusProperties(
    val previous: FocusRequester,
    val next: FocusRequester,
)
