/*
 * Serializable personal data read from the card; only degree and additionalAddressInfo are
 * nullable and default to null.
 */
package com.ibm.health.common.egk

import com.ibm.health.common.datetime.FlexibleDateTime
import java.io.Serializable

/**
 * Representation of the full personal data read from the card.
 */
data class EgkPersonalData(
    val degree: String? = null,
    val firstName: String,
    val lastName: String,
    val streetName: String,
    val houseNumber: String,
    val zipCode: String,
    val city: String,
    val dateOfBirth: FlexibleDateTime,
    val additionalAddressInfo: String? = null,
    val nationCode: String,
    val kvnr: String,
) : Serializable {
    /**
     * Computed once at construction and left out of equals; trim drops the joining space when a
     * name is empty, e.g. "" and "Meyer" give "Meyer".
     */
    val displayName: String = listOf(firstName, lastName).joinToString(" ").trim()
}
