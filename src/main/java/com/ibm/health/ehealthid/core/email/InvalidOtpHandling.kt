package com.ibm.health.ehealthid.core.email

import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.NullableResultNav
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.EHealthIdInvalidOtpException
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_registration_confirmation_code_from_mail_not_valid_error

/**
 * Handle an [EHealthIdInvalidOtpException].
 *
 * 1) Show the loading screen while calling the [block].
 * 2) On an [EHealthIdInvalidOtpException], set the input error to the "confirmation code not valid" message.
 * 3) Re-throw as a [BackNavigationException] so that the user is re-prompted for the input.
 */
suspend fun <R> InputState.withInvalidOtpHandling(
    loadingNavigator: LoadingNavigator,
    block: suspend () -> R
): R = try {
    // Clear any earlier error first, so a stale "code not valid" message does not linger after a
    // successful retry.
    overrideInputError.value = null
    loadingNavigator.loading().showWhile { block() }
} catch (e: EHealthIdInvalidOtpException) {
    overrideInputError.value = EHealthIdStringId
        .s_idp_registration_confirmation_code_from_mail_not_valid_error
    // Only an invalid OTP is mapped here; any other exception from the block passes through
    // unchanged.
    throw BackNavigationException()
}
