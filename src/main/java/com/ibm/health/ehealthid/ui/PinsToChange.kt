package com.ibm.health.ehealthid.ui

/**
 * The current and the new PIN.
 */
data class PinsToChange(val currentPin: String, val newPin: String)
