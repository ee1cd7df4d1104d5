package com.ibm.health.ui

/**
 * Simple state for the [HuiCanCodeInput].
 */
data class HuiCanCodeState(
    val can: String,
    val isValid: Boolean,
)
