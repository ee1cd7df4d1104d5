/*
 * Runs an email-related suspend block behind a loading indicator. It turns known email failures
 * into an input error on the given InputState, followed by a BackNavigationException. The error is
 * cleared before each run, so a stale message disappears once the block is retried. Exceptions not
 * caught here propagate.
 */
package com.ibm.health.ehealthid.core.email

import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.common.utils.UserDeletedException
import com.ibm.health.ehealthid.core.EHealthIdEmailAlreadyExistsException
import com.ibm.health.ehealthid.core.EHealthIdInvalidEmailException

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_registration_mail_address_not_valid_error
import uistrings.com.ibm.health.ehealthid.s_idp_registration_mail_address_should_replaced_error

open class BaseEmailExceptionHandler(
    protected val loadingNavigator: LoadingNavigator,
) : EmailExceptionHandler {

    override suspend fun <R> withEmailExceptionHandling(
        email: InputState,
        block: suspend () -> R
    ): R {
        try {
            // Reset first so that a message set by an earlier failed attempt is not shown while
            // this attempt runs.
            email.overrideInputError.value = null
            return loadingNavigator.loading()
                .showWhile {
                    block()
                }
        } catch (e: EHealthIdEmailAlreadyExistsException) {
            email.overrideInputError.value = EHealthIdStringId.s_idp_registration_mail_address_should_replaced_error
            throw BackNavigationException()
        } catch (e: EHealthIdInvalidEmailException) {
            email.overrideInputError.value = EHealthIdStringId.s_idp_registration_mail_address_not_valid_error
            throw BackNavigationException()
        } catch (e: UserDeletedException) {
            // A deleted user is reported with the same invalid-address message as an invalid
            // email.
            email.overrideInputError.value = EHealthIdStringId.s_idp_registration_mail_address_not_valid_error
            throw BackNavigationException()
        }
    }
}
