/*
 * PIN-mismatch error holding only an optional debug description.
 */
package com.ibm.epa.smartcard.model.error

class PinMismatchException(debugDescription: String? = null) : SmartCardException(debugDescription)
