package com.ibm.health.ehealthid.ui.requestkvnr

import kotlinx.serialization.Serializable

/**
 * Body of the KVNR order posted to `/kvnrOrder`. Optional titles, particles and the birth name
 * are null when nothing was entered.
 */
@Serializable
data class RequestKvnrPostData(
    val firstName: String,
    val lastName: String,
    val academicTitle: String?,
    val titleOfNobility: String?,
    val nobiliaryParticle: String?,
    val sex: String,
    val street: String,
    val houseNumber: String,
    val postalCode: String,
    val city: String,
    val countryOfResidence: String,
    val nationality: String,
    val dateOfBirth: String,
    val placeOfBirth: String,
    val countryOfBirth: String,
    val multipleBirth: Boolean,
    val titleOfNobilityAtBirth: String?,
    val nobiliaryParticleAtBirth: String?,
    val lastNameAtBirth: String?,
)
