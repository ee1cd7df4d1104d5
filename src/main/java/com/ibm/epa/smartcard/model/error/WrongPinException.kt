/*
 * Wrong-PIN error giving remaining attempts, taken from the card's retry counter.
 */
package com.ibm.epa.smartcard.model.error

class WrongPinException(
    val remainingAttempts: Int,
    debugDescription: String? = null,
) : SmartCardException(debugDescription)
