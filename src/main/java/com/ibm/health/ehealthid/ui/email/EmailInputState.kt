/*
 * Builds the input state for an email field. It starts from a given value and validates each value
 * against the shared email regex, using the supplied error string.
 */
package com.ibm.health.ehealthid.ui.email

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.validate
import com.ibm.health.common.utils.REGEX_EMAIL_ADDRESS
import com.ibm.health.common.utils.UiString
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_registration_mail_address_not_valid_error

internal fun emailInputState(
    initialEmail: String = "",
    errorId: UiString = EHealthIdStringId.s_idp_registration_mail_address_not_valid_error,
): InputState {
    // The lambda validates the current value. The default errorId is the registration "address not
    // valid" text, so other contexts must pass their own.
    return InputState(
        initialValue = initialEmail,
    ) { value ->
        value.validate(
            regex = REGEX_EMAIL_ADDRESS,
            errorId = errorId,
        )
    }
}
