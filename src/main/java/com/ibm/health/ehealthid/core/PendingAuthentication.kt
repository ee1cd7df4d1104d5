package com.ibm.health.ehealthid.core

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.datetime.FlexibleDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Serializable both through kotlinx, with created written as ISO 8601 text, and through
 * java.io.Serializable. An absent device decodes as null.
 */
@Serializable
data class PendingAuthentication(
    /**
     * The sesion identifier
     */
    val sessionIdentifier: String,

    /**
     * The user requesting Authentication
     */
    val requester: String,

    /**
     * The date and time that the request was created
     */
    @Serializable(with = FlexibleDateTimeIso8601Serializer::class)
    val created: FlexibleDateTime,

    /**
     * The device making the request
     */
    val device: String? = null
) : java.io.Serializable
