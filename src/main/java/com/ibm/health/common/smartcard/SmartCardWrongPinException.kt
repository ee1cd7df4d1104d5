package com.ibm.health.common.smartcard

/**
 * Wrong PIN.
 * [remainingAttempts] Number of attempts (PIN) left for the card.
 * [debugDescription] Technical error description.
 */
open class SmartCardWrongPinException(
    val remainingAttempts: Int,
    debugDescription: String? = null
) : SmartCardInvalidNumberException(debugDescription)
