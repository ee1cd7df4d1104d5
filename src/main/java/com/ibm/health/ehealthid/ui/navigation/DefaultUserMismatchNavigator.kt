/*
 * User-mismatch outcomes are turned into their error screens. Each method returns the screen
 * navigation directly, with no result mapping, so the screen's result type is what the caller
 * receives.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.core.authoption.AuthMethod
import com.ibm.health.ehealthid.ui.UserMismatchNavigator
import com.ibm.health.ehealthid.ui.errors.FourFieldsIdentificationMismatchScreenNav
import com.ibm.health.ehealthid.ui.errors.IdentificationMismatchScreenNav
import com.ibm.health.ehealthid.ui.errors.UserExistsScreenNav

internal class DefaultUserMismatchNavigator : UserMismatchNavigator {

    override fun identificationMismatch(method: AuthMethod): ResultNav<Unit> =
        IdentificationMismatchScreenNav(method)

    /**
     * First name, last name, date of birth and insurance number are passed to the screen in that
     * order. The screen's Abortable result is returned as is.
     */
    override fun identificationMismatchForFourFields(
        firstName: String,
        lastName: String,
        dateOfBirth: FlexibleDateTime.LocalDate,
        insuranceNumber: String,
        retryPossible: Boolean
    ): ResultNav<Abortable> = FourFieldsIdentificationMismatchScreenNav(
        firstName,
        lastName,
        dateOfBirth,
        insuranceNumber
    )

    override fun userAlreadyExists(): ResultNav<Unit> = UserExistsScreenNav()
}
