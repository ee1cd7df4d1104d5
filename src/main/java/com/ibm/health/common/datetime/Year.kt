package com.ibm.health.common.datetime

import com.ibm.health.common.utils.format
import kotlinx.serialization.Serializable

/**
 * Represents a year in the simplest form possible. The ISO 8601 spec can only represent a year
 * in the same format as an instantaneous event.
 */
@Serializable(with = YearIso8601Serializer::class)
data class Year(
    val year: Int
) : BaseDate, Comparable<Year> {
    /**
     * The text comes from the given formatter, not from formatIso, so it can differ from the
     * serialized form.
     */
    override fun format(formatter: DateFormatter): String = formatter.format(FlexibleDateTime.Year(this))
    override fun formatIso(): String = "${year.format(4)}"
    override fun compareTo(
        other: Year
    ): Int = year.compareTo(other.year)

    /**
     * Equality rests only on the year, matching compareTo, so equals and ordering always agree.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is Year && compareTo(other) == 0

    /**
     * Depends only on the year, so values that are equal always hash alike.
     */
    override fun hashCode(): Int = year.hashCode() xor 0x35

    companion object {
        /**
         * A string that matches localDateRegex with both month and day at zero gives that year.
         * Any other string is read as a plain integer.
         */
        fun parse(isoString: String): Year =
            localDateRegex.matchEntire(isoString)
                ?.destructured
                ?.toList()
                ?.map { it.toInt() }
                ?.let { (year, month, day) ->
                    if (month == 0 && day == 0) { // only year is set
                        Year(year)
                    } else { // month or day is set (not valid)
                        // A null here falls through to toInt, which throws NumberFormatException
                        // for a full date.
                        null
                    }
                }
                ?: Year(isoString.toInt()) // plain year
    }
}
