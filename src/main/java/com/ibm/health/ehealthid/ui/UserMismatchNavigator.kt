package com.ibm.health.ehealthid.ui

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.core.authoption.AuthMethod

/**
 * Show the user an UI from where they can select an action.
 */
public interface UserMismatchNavigator {
    /**
     * Let the user choose
     */
    // Abortable
    public fun identificationMismatch(method: AuthMethod): ResultNav<Unit>

    /**
     * Unlike the other methods, this returns ResultNav<Abortable> rather than ResultNav<Unit>. As
     * the annotation states, cancelling yields ResultNav.Cancel.
     */
    // Abortable: Can cancel with ResultNav.Cancel
    public fun identificationMismatchForFourFields(
        firstName: String,
        lastName: String,
        dateOfBirth: FlexibleDateTime.LocalDate,
        insuranceNumber: String,
        retryPossible: Boolean,
    ): ResultNav<Abortable>

    // Abortable
    public fun userAlreadyExists(): ResultNav<Unit>
}
