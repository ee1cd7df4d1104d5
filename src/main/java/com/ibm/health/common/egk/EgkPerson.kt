/*
 * Immutable person record where only degree may be null; address nests an EgkStreetAddress.
 */
package com.ibm.health.common.egk

data class EgkPerson(
    val degree: String?,
    val birthDate: String,
    val firstName: String,
    val lastName: String,
    val gender: String,
    val address: EgkStreetAddress
)
