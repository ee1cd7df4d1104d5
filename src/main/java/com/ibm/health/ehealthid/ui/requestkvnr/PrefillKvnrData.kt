package com.ibm.health.ehealthid.ui.requestkvnr

import kotlinx.serialization.Serializable

/**
 * Prefill for the KVNR request, read from `/kvnrData`. Every field may be missing; the flow turns
 * a missing value into an empty input.
 */
@Serializable
data class PrefillKvnrData(
    val academicTitle: String? = null,
    val titleOfNobility: String? = null,
    val nobiliaryParticle: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val sex: String? = null,
    val street: String? = null,
    val houseNumber: String? = null,
    val postalCode: String? = null,
    val city: String? = null,
    val countryOfResidence: String? = null,
    val nationality: String? = null,
    val dateOfBirth: String? = null,
    val placeOfBirth: String? = null,
    val countryOfBirth: String? = null,
    val titleOfNobilityAtBirth: String? = null,
    val nobiliaryParticleAtBirth: String? = null,
    val lastNameAtBirth: String? = null,
    val multipleBirth: Boolean? = null,
)
