@file:JvmName("OcspMaxAgeKt")

package com.ibm.health.common.crypto.ocsp

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * [OcspMaxAge] instance that sets all durations to 10 days.
 */
val DefaultOcspMaxAge = OcspMaxAge(10.toDuration(DurationUnit.DAYS))
