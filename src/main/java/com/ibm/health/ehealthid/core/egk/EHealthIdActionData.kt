package com.ibm.health.ehealthid.core.egk

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.datetime.FlexibleDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * eHealthId specific data sent along with a signed challenge
 *
 * @property signedChallenge base-64 encoded signed challenge
 * @property certificate base-64 encoded certificate
 * @property dateOfBirth date of birth
 * @property iccsn the ICCSN of the eGK
 */
@Serializable
internal data class EHealthIdActionData(
    val signedChallenge: String,
    val certificate: String,
    @Serializable(with = FlexibleDateTimeIso8601Serializer::class) val dateOfBirth: FlexibleDateTime,
    val iccsn: String
)
