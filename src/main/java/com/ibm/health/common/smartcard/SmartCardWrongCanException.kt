package com.ibm.health.common.smartcard

/**
 * Wrong CAN.
 * [debugDescription] Technical error description.
 */
open class SmartCardWrongCanException(
    debugDescription: String? = null
) : SmartCardCanException(debugDescription)
