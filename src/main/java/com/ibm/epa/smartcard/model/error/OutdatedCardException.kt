/*
 * Outdated-card error holding only an optional debug description.
 */
package com.ibm.epa.smartcard.model.error

class OutdatedCardException(debugDescription: String? = null) : SmartCardException(debugDescription)
