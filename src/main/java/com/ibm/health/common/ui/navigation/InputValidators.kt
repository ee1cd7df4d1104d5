package com.ibm.health.common.ui.navigation

import com.ibm.health.common.utils.UiString

/**
 * Validator, takes a minimum length to check for the input.
 * The input must be at least of that minimum length.
 */
public fun minLengthInputValidator(minInputLength: Int, errorId: UiString): InputValidator {
    return InputValidator {
        // Length counts UTF-16 chars; "abc" passes a minimum of 3.
        if (it.length >= minInputLength) {
            null
        } else {
            errorId
        }
    }
}

/**
 * Validator, takes an exact length to check for the input.
 * The input must be exactly that length, not more and not less.
 */
public fun exactLengthInputValidator(exactInputLength: Int, errorId: UiString): InputValidator {
    return InputValidator {
        // Any other length fails, longer or shorter.
        if (it.length == exactInputLength) {
            null
        } else {
            errorId
        }
    }
}
