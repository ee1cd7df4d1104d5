/*
 * Terminated-card error holding only an optional debug description.
 */
package com.ibm.epa.smartcard.model.error

class CardTerminatedException(debugDescription: String? = null) : SmartCardException(debugDescription)
