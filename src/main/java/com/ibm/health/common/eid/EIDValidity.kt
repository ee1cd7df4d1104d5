/*
 * Carries a validity window of two FlexibleDateTime values, effectiveDate and expirationDate,
 * serializable by both kotlinx.serialization and java.io.Serializable.
 */
package com.ibm.health.common.eid

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.datetime.FlexibleDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Each date is encoded and decoded through FlexibleDateTimeIso8601Serializer.
 */
@Serializable
data class EIDValidity(
    @Serializable(with = FlexibleDateTimeIso8601Serializer::class)
    val effectiveDate: FlexibleDateTime,
    @Serializable(with = FlexibleDateTimeIso8601Serializer::class)
    val expirationDate: FlexibleDateTime
) : java.io.Serializable
