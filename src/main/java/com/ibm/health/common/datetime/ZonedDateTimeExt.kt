/*
 * Converts between ZonedDateTime and JavaZonedDateTime through the instant and the zone. It also
 * lets JavaZonedDateTime use period and duration arithmetic by converting to ZonedDateTime,
 * applying its operators and converting back.
 */
package com.ibm.health.common.datetime

import kotlin.time.Duration
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toKotlinTimeZone

/**
 * Only the instant and timeZone are carried over; a forced offset is not passed into the result.
 */
@Suppress("unused")
fun ZonedDateTime.toJavaZonedDateTime(): JavaZonedDateTime = JavaZonedDateTime.ofInstant(toInstant().toJavaInstant(), timeZone.toJavaZoneId())

/**
 * No offset is passed, so the result's offset property is null.
 */
@Suppress("unused")
fun JavaZonedDateTime.toKotlinZonedDateTime(): ZonedDateTime = ZonedDateTime(toInstant().toKotlinInstant(), zone.toKotlinTimeZone())

@Suppress("unused")
operator fun JavaZonedDateTime.plus(period: DateTimePeriod): JavaZonedDateTime = toKotlinZonedDateTime().plus(period).toJavaZonedDateTime()
/**
 * Adds the date period to the local date in the zone and keeps the local time of day.
 */
@Suppress("unused")
operator fun JavaZonedDateTime.plus(period: DatePeriod): JavaZonedDateTime = toKotlinZonedDateTime().plus(period).toJavaZonedDateTime()
/**
 * Adds the duration to the instant, so the local clock time can shift across a zone's offset
 * change.
 */
@Suppress("unused")
operator fun JavaZonedDateTime.plus(duration: Duration): JavaZonedDateTime = toKotlinZonedDateTime().plus(duration).toJavaZonedDateTime()
