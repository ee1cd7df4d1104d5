package com.ibm.health.common.smartcard

/**
 * Wrong PUK.
 * [remainingAttempts] Number of attempts (PUK) left for the card.
 * [debugDescription] Technical error description.
 */
open class SmartCardWrongPukException(
    val remainingAttempts: Int?,
    debugDescription: String? = null
) : SmartCardPukException(debugDescription)
