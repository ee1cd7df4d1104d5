package com.ibm.health.common.datetime

import com.ibm.health.common.utils.format
import java.time.Month
import kotlinx.datetime.number
import kotlinx.serialization.Serializable

/**
 * Represents a year/month tuple in the simplest form possible. The ISO 8601 spec can only represent
 * a year/month in the same format as an instantaneous event (yyyy-MM). Although, it made sense to make
 * it a reduced precision ISO 8601 date so we can parse it as an ISO recognized date.
 */
@Serializable(with = YearMonthIso8601Serializer::class)
data class YearMonth(
    val year: Int,
    val month: Month,
) : BaseDate, Comparable<YearMonth> {
    override fun format(formatter: DateFormatter): String = formatter.format(FlexibleDateTime.YearMonth(this))
    override fun formatIso(): String = "${year.format(4)}-${month.number.format(2)}"
    /**
     * Orders by year first. Only when the years are equal does Month enum order decide.
     */
    override fun compareTo(other: YearMonth): Int = year.compareTo(other.year).takeIf { it != 0 }
        ?: month.compareTo(other.month)

    override fun equals(other: Any?): Boolean =
        this === other || other is YearMonth && compareTo(other) == 0

    /**
     * Uses the same fields as equals. Different year and month pairs may still collide, which is
     * allowed.
     */
    override fun hashCode(): Int = year.hashCode() xor month.number.hashCode() xor 0x35

    companion object {
        /**
         * A date-shaped match needs day 0 and a month above 0. Month(number) throws
         * IllegalArgumentException outside 1 to 12.
         */
        fun parse(isoString: String): YearMonth =
            localDateRegex.matchEntire(isoString)
                ?.destructured
                ?.toList()
                ?.map { it.toInt() }
                ?.let { (year, month, day) ->
                    if (day == 0 && month > 0) { // year and month is set
                        YearMonth(
                            year = year,
                            month = kotlinx.datetime.Month(month)
                        )
                    } else { // day is set (not valid)
                        // Falls through to yearMonthRegex. If that also fails to match,
                        // requireNotNull throws IllegalArgumentException.
                        null
                    }
                }

                // otherwise parse it as a year/month string
                ?: requireNotNull(yearMonthRegex.matchEntire(isoString))
                    .destructured
                    .let { (year, month) ->
                        YearMonth(
                            year = year.toInt(),
                            month = kotlinx.datetime.Month(month.toInt())
                        )
                    }
    }
}
