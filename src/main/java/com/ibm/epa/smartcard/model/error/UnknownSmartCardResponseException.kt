/*
 * Error for an unrecognised card response, keeping its code string.
 */
package com.ibm.epa.smartcard.model.error

class UnknownSmartCardResponseException(
    val errorCode: String,
    debugDescription: String? = null,
) : SmartCardException(debugDescription)
