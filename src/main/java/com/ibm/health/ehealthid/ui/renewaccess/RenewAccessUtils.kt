/*
 * Turns the time left until an expiry date into a card severity and a rounded, readable duration.
 * Both paths start from the calendar period from the reference date to the expiry date and branch
 * on its largest non-zero units. The single-argument overloads measure from now.
 */
package com.ibm.health.ehealthid.ui.renewaccess

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.utils.UiString
import kotlin.math.roundToInt
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.periodUntil
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_day
import uistrings.com.ibm.health.ehealthid.s_idp_common_hour
import uistrings.com.ibm.health.ehealthid.s_idp_common_minutes
import uistrings.com.ibm.health.ehealthid.s_idp_common_month
import uistrings.com.ibm.health.ehealthid.s_idp_common_seconds
import uistrings.com.ibm.health.ehealthid.s_idp_common_week
import uistrings.com.ibm.health.ehealthid.s_idp_settings_validity_period_label

fun getInfoCardType(expiryDate: ZonedDateTime, referenceDate: ZonedDateTime): RenewAccessCardType {
    val interval = getPeriodUntil(expiryDate, referenceDate)
    // At least one month or 14 days gives Info; 10 days gives Warning; 2 days 23 h, or any passed
    // date, gives Alert.
    val isInFuture = !(interval.years <= 0 && interval.months <= 0 && interval.days < 14)
    return when {
        isInFuture -> RenewAccessCardType.Info
        interval.days >= 3 -> RenewAccessCardType.Warning
        else -> RenewAccessCardType.Alert
    }
}

fun getInfoCardType(expiryDate: ZonedDateTime) = getInfoCardType(expiryDate, ZonedDateTime.now())

fun getInfoCardInterval(expiryDate: ZonedDateTime, referenceDate: ZonedDateTime): UiString {
    return EHealthIdStringId.s_idp_settings_validity_period_label(getInterval(expiryDate, referenceDate))
}

fun getInfoCardInterval(expiryDate: ZonedDateTime) = getInfoCardInterval(expiryDate, ZonedDateTime.now())

fun getInterval(expiryDate: ZonedDateTime, referenceDate: ZonedDateTime): UiString {
    val interval = getPeriodUntil(expiryDate, referenceDate)
    return when {
        interval.months > 0 || interval.years > 0 -> {
            // Adds a month once half a month remains: 1 year 2 months 20 days gives 12 + 2 + 1 =
            // 15.
            val months = interval.months + interval.years * 12 + (interval.days / 15).coerceIn(0..1)
            EHealthIdStringId.s_idp_common_month(months)
        }
        // 6 days 12 h rounds to 1 week, 10 days to 1 and 11 days to 2.
        interval.days >= 7 || interval.days == 6 && interval.hours >= 12 -> {
            val weeks = (interval.days.toDouble() / 7).roundToInt()
            EHealthIdStringId.s_idp_common_week(weeks)
        }
        // Hours stay below 24 here, so 2 days 13 h gives 3 days.
        interval.days > 0 -> {
            // Round days up at 12 h
            val days = interval.days + (interval.hours / 12)
            EHealthIdStringId.s_idp_common_day(days.coerceAtLeast(1))
        }
        interval.hours > 0 -> EHealthIdStringId.s_idp_common_hour(interval.hours)
        interval.minutes > 0 -> EHealthIdStringId.s_idp_common_minutes(interval.minutes)
        interval.seconds > 0 -> EHealthIdStringId.s_idp_common_seconds(interval.seconds)
        else -> EHealthIdStringId.s_idp_common_seconds(0)
    }
}

fun getInterval(expiryDate: ZonedDateTime) = getInterval(expiryDate, ZonedDateTime.now())

/**
 * All components turn negative once the expiry has passed, so getInterval then falls through to 0
 * seconds.
 */
fun getPeriodUntil(expiryDate: ZonedDateTime, referenceDate: ZonedDateTime): DateTimePeriod =
    referenceDate.toInstant().periodUntil(expiryDate.toInstant(), referenceDate.timeZone)
