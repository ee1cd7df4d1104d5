/*
 * Signing-data-length error holding only an optional debug description.
 */
package com.ibm.epa.smartcard.model.error

class InvalidSigningDataLengthException(debugDescription: String? = null) : SmartCardException(debugDescription)
