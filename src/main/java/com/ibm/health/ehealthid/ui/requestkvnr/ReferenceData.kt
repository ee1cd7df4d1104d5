/*
 * Holds the lookup lists for academic titles, nobiliary titles, particles and country codes, each
 * read from its own JSON key.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each list defaults to empty, so JSON that lacks one of these keys still decodes.
 */
@Serializable
data class ReferenceData(
    @SerialName("Academic_Titles")
    val academicTitles: List<AcademicTitle> = emptyList(),
    @SerialName("Nobiliary_Titles")
    val nobiliaryTitles: List<NobiliaryTitle> = emptyList(),
    @SerialName("Nobiliary_Particles")
    val nobiliaryParticles: List<NobiliaryParticle> = emptyList(),
    @SerialName("Country_Codes")
    val countryCodes: List<CountryCode> = emptyList()
) : java.io.Serializable
