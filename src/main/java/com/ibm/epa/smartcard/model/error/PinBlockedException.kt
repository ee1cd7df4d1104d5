/*
 * Blocked-PIN error; the mapper raises it without any debug description.
 */
package com.ibm.epa.smartcard.model.error

class PinBlockedException(debugDescription: String? = null) : SmartCardException(debugDescription)
