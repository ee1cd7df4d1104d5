/*
 * The registration form's outcome is either the entered name, birth date and insurance number, or
 * a request to scan a QR code.
 */
package com.ibm.health.ehealthid.ui

import kotlinx.datetime.LocalDate

sealed class FourFieldsRegistrationResult {
    data class UserData(
        val firstName: String,
        val lastName: String,
        val dateOfBirth: LocalDate,
        val insuranceNumber: String
    ) : FourFieldsRegistrationResult()

    object ScanQrCode : FourFieldsRegistrationResult()
}
