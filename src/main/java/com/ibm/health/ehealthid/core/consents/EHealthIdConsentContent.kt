/*
 * Describes one consent version with its title, external content and the time from which it is
 * valid.
 */
package com.ibm.health.ehealthid.core.consents

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.ZonedDateTimeOffsetIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * A missing externalContent decodes as an empty string, and validFrom is read and written through
 * ZonedDateTimeOffsetIso8601Serializer.
 */
@Serializable
data class EHealthIdConsentContent(
    val version: String,
    val title: String,
    val externalContent : String = "",
    @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
    val validFrom: ZonedDateTime
) : java.io.Serializable
