/*
 * Groups a person's birth details; the nobility title, the nobiliary particle and the last name at
 * birth may each be null.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import kotlinx.datetime.LocalDate

data class BirthData(
    val dateOfBirth: LocalDate,
    val placeOfBirth: String,
    val countryOfBirth: CountryCode,
    val titleOfNobilityAtBirth: NobiliaryTitle?,
    val nobiliaryParticleAtBirth: NobiliaryParticle?,
    val lastNameAtBirth: String?,
    val multipleBirth: Boolean
)
