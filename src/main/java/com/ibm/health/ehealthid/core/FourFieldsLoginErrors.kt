/*
 * Holds optional per-field errors for a four-field login, read from serialized keys such as vsnr
 * and date-of-birth.
 */
package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key missing from the input decodes to null, which marks that field as having no error.
 */
@Serializable
data class FourFieldsLoginErrors(
    @SerialName("firstname") val firstName: FourFieldsFieldError? = null,
    @SerialName("lastname") val lastName: FourFieldsFieldError? = null,
    @SerialName("date-of-birth") val dateOfBirth: FourFieldsFieldError? = null,
    @SerialName("vsnr") val insuranceNumber: FourFieldsFieldError? = null
)
