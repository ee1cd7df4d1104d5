/*
 * Sealed middle layer of SmartCardException, extended by SmartCardCanException and
 * SmartCardPukException.
 */
package com.ibm.health.common.smartcard

sealed class SmartCardInvalidNumberException(debugDescription: String? = null) : SmartCardException(debugDescription)
