/*
 * Holds a consent status with an optional creation time and version; it can be written both by
 * kotlinx.serialization and by Java serialization.
 */
package com.ibm.health.common.consent.model

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.ZonedDateTimeOffsetIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Only status has no default, so decoding input that lacks it fails.
 */
@Serializable
data class ConsentState(

    @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
    val created: ZonedDateTime? = null,

    val status: Status,

    val version: String? = null
): java.io.Serializable {

    enum class Status {
        GRANTED,
        REVOKED,
        UNKNOWN
    }
}
