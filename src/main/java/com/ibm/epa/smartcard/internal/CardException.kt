/*
 * Sealed root of card errors; its subclasses must be declared in this same package and module.
 */
package com.ibm.epa.smartcard.internal

sealed class CardException: Exception()
