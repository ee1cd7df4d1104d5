/*
 * Input validation error; the mapper uses it for wrong PIN length.
 */
package com.ibm.epa.smartcard.model.error

class ValidationException(debugDescription: String? = null) : SmartCardException(debugDescription)
