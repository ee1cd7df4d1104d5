/*
 * Sealed branch of SmartCardInvalidNumberException for errors about the CAN.
 */
package com.ibm.health.common.smartcard

sealed class SmartCardCanException(debugDescription: String? = null) : SmartCardInvalidNumberException(debugDescription)
