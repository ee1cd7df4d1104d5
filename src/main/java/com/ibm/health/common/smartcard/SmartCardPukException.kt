/*
 * Sealed PUK error branch under SmartCardInvalidNumberException, which
 * SmartCardPinBlockedException extends.
 */
package com.ibm.health.common.smartcard

sealed class SmartCardPukException(debugDescription: String? = null) : SmartCardInvalidNumberException(debugDescription)
