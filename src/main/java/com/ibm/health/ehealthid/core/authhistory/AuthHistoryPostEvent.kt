/*
 * Models one authentication event that a client posts, as a serializable record.
 */
package com.ibm.health.ehealthid.core.authhistory

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.ZonedDateTimeOffsetIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * clientDateTime uses its own serializer, which gives an ISO 8601 timestamp with an offset.
 */
@Serializable
data class AuthHistoryPostEvent(
    val identType: AuthHistoryIdentType,
    val deviceName: String,
    val deviceId: String = "",
    val eventType: AuthHistoryEventType,
    @Serializable(ZonedDateTimeOffsetIso8601Serializer::class)
    val clientDateTime: ZonedDateTime,
)
