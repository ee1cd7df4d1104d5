package com.ibm.health.common.smartcard

import com.ibm.health.common.utils.DefaultPinSecureValidator
import com.ibm.health.common.utils.PinSecureValidator

/**
 * An empty implementation keeps the defaults, as the initial smartCardDeps does.
 */
interface SmartCardConfig {
    /**
     * Used to define the onboarding card pin validator.
     */
    @Suppress("MagicNumber")
    fun pinSecureValidator(): PinSecureValidator =
        DefaultPinSecureValidator(minimumDigits = 6, maximumDigits = 8)
}
