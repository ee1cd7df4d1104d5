package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This action is used for sending a four fields data
 */
@Serializable
@SerialName("four-fields-login")
data class FourFieldsRegistration internal constructor(
    @SerialName("minimum-age") val minAge: Int,
    @SerialName("vsnr-pattern") val insuranceNumberPattern: String,
    @SerialName("four-fields-data") val fourFieldsData: FourFieldsData? = null,
    @SerialName("error-descriptions") val errors: FourFieldsLoginErrors? = null

) : EhidNestedAction
