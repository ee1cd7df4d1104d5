/*
 * Declares the steps of four-field registration, each returning a ResultNav: two failure steps and
 * the unknown-QR step yield Unit, the data form yields entered user data or a scan request, the QR
 * scan yields user data, and autoFilledData shows prefilled values.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.ResultNav

interface FourFieldsRegistrationNavigator {
    fun sendingNotPossible(): ResultNav<Unit>
    fun connectionError(): ResultNav<Unit>
    fun fourFieldsRegistrationData(
        qrCodeScanPossible: Boolean,
        firstName: InputState,
        lastName: InputState,
        dateOfBirth: InputState,
        insuranceNumber: InputState
    ): ResultNav<FourFieldsRegistrationResult>

    fun qrCodeScan(): ResultNav<FourFieldsRegistrationResult.UserData>
    fun unknownQrCode(): ResultNav<Unit>
    fun autoFilledData(
        firstName: String,
        lastName: String,
        dateOfBirth: FlexibleDateTime.LocalDate,
        insuranceNumber: String
    ): ResultNav<Unit>
}
