/*
 * Serializable termination record whose type defaults to Revocation and whose creation time
 * defaults to the system clock's current instant.
 */
package com.ibm.health.common.contract.service.models

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class TerminationEntity(
    val type: TerminationType = TerminationType.Revocation,
    @Contextual
    val created: Instant = Clock.System.now()
) : java.io.Serializable
