/*
 * Declares the dialog that asks whether to abandon authentication, given the registration kind and
 * whether registration has progressed.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.CloseConfirmationResult
import com.ibm.health.common.ui.navigation.ResultNav

interface CloseAuthConfirmationNavigator {
    fun closeAuthProcessDialog(
        isUserRegistration: Boolean,
        isRegistrationPartiallyDone: Boolean,
    ): ResultNav<CloseConfirmationResult>
}
