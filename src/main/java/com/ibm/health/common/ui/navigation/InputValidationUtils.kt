/*
 * Validates a string against a regex, returning null only when the entire string matches, else
 * errorId.
 */
package com.ibm.health.common.ui.navigation

import com.ibm.health.common.utils.UiString
import kotlin.text.Regex

public fun String.validate(regex: Regex, errorId: UiString): UiString? {
    return if (regex.matches(this)) {
        null
    } else {
        errorId
    }
}
