/*
 * Email entry field with two validation modes. With no comparison address set, it checks the
 * input's format through EmailValidator. Once compareEmail is set, it defers to the inherited
 * validate. Separately, isValid requires a non-blank value that equals any address that has been
 * set.
 */
package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import com.ibm.health.ui.util.EmailValidator
import com.ibm.health.ui.util.InputValidation

/**
 * Form element managing the user into enter an email address.
 * Additional a second email could be compered to this.
 */
class HuiFsEmailInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HuiTextInputLayout<String>(context, attrs, defStyleAttr) {

    /**
     * Email address to compare with
     */
    var compareEmail: String? = null
        set(value) {
            // Stored trimmed, because isValid compares it with plain, case-sensitive equality.
            field = value?.trim()
        }

    override val inputValidation: InputValidation<String> = object : InputValidation<String>() {

        override fun getValue(input: String?) = text

        override fun isValid(value: String): Boolean {
            return value.isNotBlank() && (compareEmail == null || compareEmail == value)
        }

        override fun validate(input: String?): ValidationResult<String> {
            // An empty compareEmail counts as unset here, although isValid would treat it as set.
            return if (compareEmail.isNullOrEmpty()) {
                // A null input is checked as an empty string, and both length failures become
                // InvalidFormat.
                when (val validation = EmailValidator.validateEmail(input ?: "")) {
                    is EmailValidator.Result.ToLong,
                    is EmailValidator.Result.ToShort -> InvalidFormat
                    is EmailValidator.Result.Valid -> Valid(input ?: "")
                    is EmailValidator.Result.Invalid -> InvalidInput(input ?: "")
                }
            } else {
                super.validate(input)
            }
        }
    }
}
