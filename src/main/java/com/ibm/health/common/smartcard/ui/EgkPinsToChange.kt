/*
 * The current and replacement PIN pair returned by SmartCardNavigator.combinedChangePinInput.
 */
package com.ibm.health.common.smartcard.ui

data class EgkPinsToChange(
    val currentPin: String,
    val newPin: String
)
