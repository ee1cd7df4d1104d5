/*
 * Pairs a session identifier with the instant it was created, and is serializable with that
 * instant stored as epoch milliseconds.
 */
package com.ibm.health.ehealthid.core.sso

import com.ibm.health.common.datetime.InstantEpochMillisecondsSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * The custom serializer on createdAt makes it encode as an epoch-millisecond number instead of the
 * default Instant format.
 */
@Serializable
data class SessionIdData(
    val sessionId: String,
    /**
     * sessionId creation date
     */
    @Serializable(with = InstantEpochMillisecondsSerializer::class)
    val createdAt: Instant,
)
