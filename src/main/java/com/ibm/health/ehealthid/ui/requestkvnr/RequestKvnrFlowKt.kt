/*
 * Builds display strings from address, birth and personal data. Each getter lists its parts in a
 * fixed order, and joinNonEmpty drops null and blank parts and joins the rest with single spaces.
 */
@file:JvmName("RequestKvnrFlowKt")

package com.ibm.health.ehealthid.ui.requestkvnr

import com.ibm.health.common.utils.filterNotBlank

/**
 * Example: listOf(null, "von", " ", "Berg") gives "von Berg"; a list with only null or blank parts
 * gives "".
 */
private fun List<String?>.joinNonEmpty() = filterNotNull().filterNotBlank().joinToString(" ")

private const val EMPTY_FIELD_PLACEHOLDER = "-"

internal val RegistrationAddressData.registrationAddress: String
    get() = listOf(street, houseNumber).joinNonEmpty()

internal val RegistrationAddressData.postalCodeAndCity: String
    get() = listOf(postalCode, city).joinNonEmpty()

internal val BirthData.lastBirthName: String
    get() = listOf(
        titleOfNobilityAtBirth?.title,
        nobiliaryParticleAtBirth?.particle,
        lastNameAtBirth
    ).joinNonEmpty()

internal val PersonalData.displayName: String
    get() = listOf(firstName, nobiliaryParticle?.particle, lastName).joinNonEmpty()
