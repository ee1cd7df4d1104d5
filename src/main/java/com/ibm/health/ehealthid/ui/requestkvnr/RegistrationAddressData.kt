/*
 * Immutable value holding a postal address plus residence country and nationality.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

/**
 * As a data class, equals, hashCode and copy cover all six fields.
 */
data class RegistrationAddressData(
    val street: String,
    val houseNumber: String,
    val postalCode: String,
    val city: String,
    val countryOfResidence: CountryCode,
    val nationality: CountryCode
)
