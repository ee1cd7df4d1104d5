/*
 * Serializable holder of optional eID values; every field defaults to null and can also pass
 * through Java serialization.
 */
package com.ibm.health.common.eid

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.datetime.FlexibleDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class EIDAux(
    @Serializable(with = FlexibleDateTimeIso8601Serializer::class) val ageVerificationDate: FlexibleDateTime? = null,
    val requiredAge: String? = null,
    @Serializable(with = FlexibleDateTimeIso8601Serializer::class) val validityDate: FlexibleDateTime? = null,
    val communityId: String? = null,
) : java.io.Serializable
