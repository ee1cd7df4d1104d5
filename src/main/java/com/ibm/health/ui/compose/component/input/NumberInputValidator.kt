/*
 * Validates integers against optional inclusive min and max bounds, parsing text with toInt and
 * formatting with toString.
 */
package com.ibm.health.ui.compose.component.input

import com.ensody.reactivestate.isFatal

class NumberInputValidator(
    val min: Int? = null,
    val max: Int? = null
) : HuiTextFieldValidator<Int> {

    /**
     * Length comes from max's digit count, for example max 120 gives 3. With no max it is
     * Int.MAX_VALUE.
     */
    override val maxLength = max?.toString()?.length ?: Int.MAX_VALUE

    override fun isValid(value: Int): Boolean {
        if (min != null && value < min) {
            return false
        }
        if (max != null && value > max) {
            return false
        }

        return true
    }

    override fun format(value: Int): String {
        return value.toString()
    }

    override fun parse(input: String): Int? {
        return try {
            // Empty, non-numeric or overflowing input such as "3000000000" throws and becomes
            // null.
            input.toInt()
        } catch (e: Throwable) {
            // fatal errors are rethrown, anything else means unparsable input
            if (e.isFatal()) throw e
            null
        }
    }
}
