/*
 * Validates strings by a whole-string regex match, optionally accepting the empty string. Parse
 * and format return the text unchanged.
 */
package com.ibm.health.ui.compose.component.input

import kotlin.text.Regex

class RegexInputValidator(
    val regex: Regex,
    private val allowEmpty: Boolean = false
) : HuiTextFieldValidator<String> {

    override fun isValid(value: String): Boolean {
        if (allowEmpty && value.isEmpty()) {
            return true
        }
        return regex.matches(value)
    }

    override fun format(value: String): String {
        return value
    }

    override fun parse(input: String): String {
        return input
    }
}
