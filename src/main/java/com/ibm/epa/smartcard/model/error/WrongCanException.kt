/*
 * Wrong-CAN error; the mapper raises it when file selection finds nothing.
 */
package com.ibm.epa.smartcard.model.error

class WrongCanException(debugDescription: String? = null) : SmartCardException(debugDescription)
