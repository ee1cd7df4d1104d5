/*
 * Client-side error type adding nothing beyond SmartCardException's own fields.
 */
package com.ibm.epa.smartcard.model.error

class ClientErrorException(debugDescription: String? = null) : SmartCardException(debugDescription)
