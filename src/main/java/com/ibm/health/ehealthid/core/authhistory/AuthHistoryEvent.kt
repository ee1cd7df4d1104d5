package com.ibm.health.ehealthid.core.authhistory

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.ZonedDateTimeOffsetIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * An authentication history entry that consists of the following attributes.
 *
 * @property dateTime The date and time when the event was added to the authentication history database
 * @property clientDateTime The date and time when the event was triggered by the client
 * @property identType The type of user identification (e.g. [AuthHistoryIdentType.Egk]) if applicable.
 * @property deviceName The name of the device that triggered the event
 * @property eventType The type of the authentication event.
 * @property clientId The client ID
 */
@Serializable
data class AuthHistoryEvent(
    @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
    val dateTime: ZonedDateTime,
    @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
    val clientDateTime: ZonedDateTime?,
    @Serializable(with = AuthHistoryIdentTypeSerializer::class)
    val identType: AuthHistoryIdentType?,
    val deviceName: String,
    val eventType: AuthHistoryEventType,
    val clientId: String? = null
) {
    /**
     * The date and time of when the event happened on the client.
     *
     * Falls back to [dateTime] as the server stored time if [clientDateTime] is not set.
     */
    val executionDateTime: ZonedDateTime
        get() = clientDateTime ?: dateTime
}
