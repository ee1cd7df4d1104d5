package com.ibm.health.ehealthid.ui

/**
 * The current and the new PIN.
 */
internal data class PinsToChange(val currentPin: String, val newPin: String)
