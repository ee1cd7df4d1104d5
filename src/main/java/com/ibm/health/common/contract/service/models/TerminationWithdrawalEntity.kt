/*
 * Serializable withdrawal record holding only a creation instant, which defaults to now and uses a
 * contextual serializer.
 */
package com.ibm.health.common.contract.service.models

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class TerminationWithdrawalEntity(
    @Contextual
    internal val created: Instant = Clock.System.now()
) : java.io.Serializable
