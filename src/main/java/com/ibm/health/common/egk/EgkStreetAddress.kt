/*
 * Holds an insurant's address block read from the eGK; only the additional address info may be
 * null.
 */
package com.ibm.health.common.egk

data class EgkStreetAddress(
    val street: String,
    val houseNumber: String,
    val zip: String,
    val city: String,
    val additionalAddressInfo: String?,
    val country: EgkCountry,
)
