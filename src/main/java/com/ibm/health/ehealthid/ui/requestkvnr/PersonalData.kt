/*
 * Holds one person's name parts and gender; only the titles and the particle may be null.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

data class PersonalData(
    val academicTitle: AcademicTitle?,
    val firstName: String,
    val nobiliaryTitle: NobiliaryTitle?,
    val nobiliaryParticle: NobiliaryParticle?,
    val lastName: String,
    val gender: Gender
)
