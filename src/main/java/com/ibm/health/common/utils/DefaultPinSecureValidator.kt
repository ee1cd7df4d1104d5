package com.ibm.health.common.utils

/**
 * Validates a given PIN number based on the required pattern, length and security.
 */
public open class DefaultPinSecureValidator(
    private val minimumDigits: Int,
    private val maximumDigits: Int = minimumDigits,
) : PinSecureValidator {
    override fun isPinSecure(pin: String): Boolean {
        if (!isPinFormatCorrect(pin)) {
            return false
        }

        // Has sequence
        val sequences = "01234567890123456789"
        // The digit cycle wraps from 9 to 0, so "7890" and "9012" are rejected, and the reversed
        // string catches "3210".
        if (pin in sequences || pin in sequences.reversed()) {
            return false
        }

        // Has equal groups
        if (noNumberPairsRegex.find(pin)?.let {
                // A PIN is rejected only if the match spans the whole PIN; partial matches pass.
                it.value.length == pin.length
            } == true
        ) {
            return false
        }

        // At least three unique digits
        if (pin.toSet().size < 3) {
            return false
        }

        return true
    }

    override fun isPinFormatCorrect(pin: String): Boolean = pin.isCorrectDigitFormat(
        minimumDigits..maximumDigits,
    )
}
