/*
 * Invalid-card error, raised by the mapper for many card codes.
 */
package com.ibm.epa.smartcard.model.error

class InvalidCardException(debugDescription: String? = null) : SmartCardException(debugDescription)
