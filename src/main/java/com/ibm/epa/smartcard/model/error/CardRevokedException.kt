/*
 * Revoked-card error; its text lives in debugDescription, not message.
 */
package com.ibm.epa.smartcard.model.error

class CardRevokedException(debugDescription: String? = null) : SmartCardException(debugDescription)
