/*
 * Carries a consent text's descriptive fields for kotlinx.serialization, with validFrom encoded as
 * an ISO-8601 offset date-time.
 */
package com.ibm.health.common.consent.model

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.ZonedDateTimeOffsetIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts input that lacks any of them.
 */
@Serializable
data class ConsentTextDTO(
    val externalContent: String? = null,
    val title: String? = null,
    @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
    val validFrom: ZonedDateTime? = null,
    val version: String? = null,
    val revision: String? = null
)
