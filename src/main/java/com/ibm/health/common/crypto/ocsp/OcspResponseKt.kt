@file:JvmName("OcspResponseKt")

package com.ibm.health.common.crypto.ocsp

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The maximum allowed time drift between the host and OCSP clock when comparing revision dates.
 *
 * This is used to also allow for the computing time which can introduce a delayed comparison between dates.
 */
val ocspTimeTolerance = 5.toDuration(DurationUnit.MINUTES)
