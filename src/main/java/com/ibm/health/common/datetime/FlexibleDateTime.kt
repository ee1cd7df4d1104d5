package com.ibm.health.common.datetime

import com.ensody.reactivestate.isFatal
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlinx.datetime.Month
import kotlinx.serialization.Serializable

/**
 * A flexible date / date-time that holds every level of precision. It can be as precise as an
 * absolute instant (with timezone) or as imprecise as a year.
 *
 * ⚠️ Warning: This is not an absolute value! This type can represent 2022 as well as 2022-01
 * as well as 2022-01-20 and so on, but these dates are _not_ the same, even if they refer to
 * the same year. This class can _only_ compare by the closest possible instant (e.g. isBefore).
 * It does **not** show you whether these are actually the same time slice on the calendar.
 */
@Serializable(with = FlexibleDateTimeIso8601Serializer::class)
public sealed class FlexibleDateTime : BaseDate, Comparable<FlexibleDateTime>, java.io.Serializable {
    @Deprecated(
        "WARNING: Comparison is not handled in the way you expect. " +
            "Use infix after/before/isSame instead.",
        level = DeprecationLevel.ERROR
    )
    /**
     * This keeps the Comparable contract for generic callers such as sorting, while error-level
     * deprecation blocks direct use. It orders by zone, not by instant.
     */
    override operator fun compareTo(other: FlexibleDateTime): Int =
        ZoneBasedComparator.compare(this, other)

    @Deprecated(
        "WARNING: This also compares the time zone, not the Instant! " +
            "You probably want to use isSame.",
        level = DeprecationLevel.ERROR
    )
    /**
     * The subclasses' structural equality includes the time zone. Direct calls are compile errors,
     * so use isSame for instant equality.
     */
    override fun equals(other: Any?): Boolean = super.equals(other)

    /**
     * Compares by the closest possible timestamp. To compare relative values with
     * different time zones use [ZoneBasedComparator].
     */
    public fun compareInstants(other: FlexibleDateTime): Int =
        InstantComparator.compare(this, other)

    /**
     * When sorting time: Is this time before [other]?
     * This makes it possible to do things like "does this event happen before now?",
     * or _approximately_ "does this event happen before [other] event?"
     *
     * The comparison is done on the closest possible instant of both values.
     */
    public infix fun isBefore(other: FlexibleDateTime): Boolean =
        InstantComparator.compare(this, other) < 0

    /**
     * See [isBefore]. This just extends [isBefore] by also allowing exact absolute matches.
     */
    public infix fun isBeforeOrSame(other: FlexibleDateTime): Boolean =
        InstantComparator.compare(this, other) <= 0

    /**
     * See [isBefore]. This just reverses the order.
     */
    public infix fun isAfter(other: FlexibleDateTime): Boolean =
        InstantComparator.compare(this, other) > 0

    /**
     * See [isBefore]. This just reverses the order.
     */
    public infix fun isAfterOrSame(other: FlexibleDateTime): Boolean =
        InstantComparator.compare(this, other) >= 0

    /**
     * Returns whether both resolve to the same closest instant (see [isBefore]).
     */
    public infix fun isSame(other: FlexibleDateTime): Boolean =
        InstantComparator.compare(this, other) == 0

    /**
     * A base type for date-times that can be resolved only up to a Local Date precision.
     *
     * I.e. this excludes everything that needs a time as well as any timezone information.
     */
    public sealed class AtMostLocalDate : FlexibleDateTime()

    /**
     * parse tries ZonedDateTime, LocalDate, YearMonth and Year in that order. A non-fatal failure
     * falls through to the next parser. If none accepts the string, error() throws
     * IllegalStateException.
     */
    public companion object {
        public fun zonedNow(): ZonedDateTime =
            com.ibm.health.common.datetime.ZonedDateTime.now().toFlexibleDateTime()

        /** Tries the most precise format first; fatal errors are rethrown. */
        public fun parse(isoString: String): FlexibleDateTime =
            runCatching { ZonedDateTime.parse(isoString) }.onFailure { if (it.isFatal()) throw it }.getOrNull()
                ?: runCatching { LocalDate.parse(isoString) }.onFailure { if (it.isFatal()) throw it }.getOrNull()
                ?: runCatching { YearMonth.parse(isoString) }.onFailure { if (it.isFatal()) throw it }.getOrNull()
                ?: runCatching { Year.parse(isoString) }.onFailure { if (it.isFatal()) throw it }.getOrNull()
                ?: error("Not a valid FlexibleDateTime: $isoString")
    }

    /**
     * Values of different precision can compare as 0 when their closest instants coincide.
     */
    public object InstantComparator : Comparator<FlexibleDateTime> {
        override fun compare(a: FlexibleDateTime, b: FlexibleDateTime): Int =
            a.toClosestInstant().compareTo(b.toClosestInstant())
    }

    /**
     * Both sides are converted to zoned date-times first, so the time zone takes part in the
     * ordering.
     */
    public object ZoneBasedComparator : Comparator<FlexibleDateTime> {
        override fun compare(a: FlexibleDateTime, b: FlexibleDateTime): Int =
            com.ibm.health.common.datetime.ZonedDateTime.ZoneBasedComparator.compare(
                a.toZonedDateTime(),
                b.toZonedDateTime(),
            )
    }

    /**
     * This represents an absolute point in time including the timezone, so this can be resolved
     * into a point on the absolute time line.
     */
    @Serializable(with = FlexibleDateTimeZonedDateTimeIso8601Serializer::class)
    public data class ZonedDateTime(
        val value: com.ibm.health.common.datetime.ZonedDateTime
    ) : FlexibleDateTime(), BaseDate by value {
        public companion object {
            public fun parse(isoString: String): ZonedDateTime =
                isoString.toZonedDateTime().toFlexibleDateTime()
        }
    }

    /**
     * This is a [FlexibleDateTime] resolved to day precision.
     */
    @Serializable(with = FlexibleDateTimeLocalDateIso8601Serializer::class)
    public data class LocalDate(
        private var _value: kotlinx.datetime.LocalDate
    ) : AtMostLocalDate() {
        /**
         * Read-only public view. The backing field is mutable only so that readObject can assign
         * it.
         */
        public val value: kotlinx.datetime.LocalDate
            get() = _value

        override fun format(formatter: DateFormatter): String =
            value.format(formatter)

        override fun formatIso(): String =
            value.toString()

        /**
         * Only the ISO string is written, not the wrapped object. readObject must read exactly one
         * String in the same format.
         */
        private fun writeObject(stream: ObjectOutputStream) {
            stream.writeObject(formatIso())
        }

        /**
         * Java deserialization restores the date here from the single ISO string written by
         * writeObject. This is why _value is a var and not a val.
         */
        private fun readObject(stream: ObjectInputStream) {
            _value = kotlinx.datetime.LocalDate.parse(stream.readObject() as String)
        }

        public companion object {
            /**
             * A string that the regex does not match in full fails requireNotNull with
             * IllegalArgumentException. The first three groups become year, month and day.
             * Month(month) and the LocalDate constructor throw for out-of-range values.
             */
            public fun parse(isoString: String): LocalDate = LocalDate(
                requireNotNull(localDateRegex.matchEntire(isoString)).destructured.toList().map { it.toInt() }
                    .let { (year, month, day) ->
                        kotlinx.datetime.LocalDate(year, Month(month), day)
                    }
            )
        }
    }

    /**
     * A year only.
     */
    @Serializable(with = FlexibleDateTimeYearIso8601Serializer::class)
    public data class Year(
        val value: com.ibm.health.common.datetime.Year
    ) : AtMostLocalDate(), BaseDate by value {
        public companion object {
            public fun parse(isoString: String): Year =
                com.ibm.health.common.datetime.Year.parse(isoString).toFlexibleDateTime()
        }
    }

    /**
     * A year-month combination.
     */
    @Serializable(with = FlexibleDateTimeYearMonthIso8601Serializer::class)
    public data class YearMonth(
        val value: com.ibm.health.common.datetime.YearMonth
    ) : AtMostLocalDate(), BaseDate by value {
        public companion object {
            public fun parse(isoString: String): YearMonth =
                com.ibm.health.common.datetime.YearMonth.parse(isoString).toFlexibleDateTime()
        }
    }
}
