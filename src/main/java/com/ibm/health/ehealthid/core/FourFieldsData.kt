package com.ibm.health.ehealthid.core

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.datetime.FlexibleDateTimeLocalDateIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Representing the "4 Fields" information in eHealthID.
 * This data class is Java-Serializable.
 */
@Serializable
data class FourFieldsData(
    /** Person's first name */
    @SerialName("firstname")
    val firstName: String,
    /** Person's last name */
    @SerialName("lastname")
    val lastName: String,
    /** Person's date of birth */
    @SerialName("date-of-birth")
    @Serializable(with = FlexibleDateTimeLocalDateIso8601Serializer::class)
    val dateOfBirth: FlexibleDateTime.LocalDate,
    /** Insurance number for given person */
    @SerialName("vsnr")
    val insuranceNumber: String
): java.io.Serializable
