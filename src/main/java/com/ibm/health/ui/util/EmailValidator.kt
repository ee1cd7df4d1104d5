/*
 * Classifies an email string by running checks in order: minimal structure, length limits, then
 * the platform email regex. The first check that fails picks the result, and every result keeps
 * the tested value.
 */
package com.ibm.health.ui.util

import androidx.core.util.PatternsCompat

object EmailValidator {
    private const val LOCAL_PART_LENGTH = 64
    private const val DOMAIN_PART_LENGTH = 255

    sealed class Result(val testedValue: String) {
        class Invalid(testedValue: String) : Result(testedValue)
        class ToShort(testedValue: String) : Result(testedValue)
        class ToLong(testedValue: String) : Result(testedValue)
        class Valid(testedValue: String) : Result(testedValue)
    }

    fun validateEmail(value: String): Result = when {
        isMinimalStructureMissing(value) -> Result.ToShort(value)
        isLengthLimitExceeded(value) -> Result.ToLong(value)
        isRegexNotMatching(value) -> Result.Invalid(value)
        else -> Result.Valid(value)
    }

    private fun isMinimalStructureMissing(value: String): Boolean {
        val atIndex = value.indexOf('@')
        val lastDotIndex = value.lastIndexOf('.')

        if (atIndex <= 0 || lastDotIndex <= (atIndex + 1) || value.length <= (lastDotIndex + 1)) {
            return true
        }
        return false
    }

    private fun isLengthLimitExceeded(value: String): Boolean {
        // When there are several '@' signs, only the text before the first one and the text
        // between the first and second are checked against the 64 and 255 limits.
        val parts = value.split('@')
        val localPart = if (parts.isNotEmpty()) parts[0] else ""
        val domainPart = if (parts.size > 1) parts[1] else ""

        if (localPart.length > LOCAL_PART_LENGTH || domainPart.length > DOMAIN_PART_LENGTH) {
            return true
        }
        return false
    }

    private fun isRegexNotMatching(value: String) = !PatternsCompat.EMAIL_ADDRESS.matcher(value).matches()
}
