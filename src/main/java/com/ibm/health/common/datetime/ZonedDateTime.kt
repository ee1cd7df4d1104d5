package com.ibm.health.common.datetime

import com.ibm.health.common.utils.takeIfNotBlank
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.time.DayOfWeek
import java.time.Month
import java.util.Comparator
import kotlin.time.Duration
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.FixedOffsetTimeZone
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.asTimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.atTime
import kotlinx.datetime.minus
import kotlinx.datetime.offsetAt
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable

/**
 * An opinionated date time representation.
 *
 * This class can be used in different variants:
 *   `value type`           example                     parsing function
 *   --------------------------------------------------------------
 *   ZoneId:                2007-12-03T10:15:30+01:00[Europe/Paris]       parse(iso8601)
 *
 * @property localDateTime the local date time as seen by the user
 * @property timeZone the internal time zone (without offset)
 * @property offset the internal offset if forced by the input string or null
 */
@Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
data class ZonedDateTime(
    private var localDateTime: LocalDateTime,
    private var _timeZone: TimeZone,
    private var _offset: FixedOffsetTimeZone? = null,
) : Comparable<ZonedDateTime>, BaseDate {

    constructor(instant: Instant, timeZone: TimeZone, offset: FixedOffsetTimeZone? = null) :
        this(instant.toLocalDateTime(timeZone), timeZone, offset)

    /** Underlying [Instant] for compare and calculations */
    private var instant: Instant = localDateTime.toInstant(_offset ?: _timeZone)

    /**
     * @return [LocalDateTime] in [timeZone]
     */
    val rawlocalDateTime: LocalDateTime get() = localDateTime

    /**
     * @return [TimeZone] without offset information
     */
    val timeZone: TimeZone get() = _timeZone

    /**
     * @return [FixedOffsetTimeZone] of an offset if needed or null
     */
    val offset: FixedOffsetTimeZone? get() = _offset

    // Exctract additional props
    val year: Int get() = localDateTime.year
    val monthNumber: Int get() = localDateTime.monthNumber
    val month: Month get() = localDateTime.month
    val dayOfMonth: Int get() = localDateTime.dayOfMonth
    val dayOfWeek: DayOfWeek get() = localDateTime.dayOfWeek
    val dayOfYear: Int get() = localDateTime.dayOfYear
    val hour: Int get() = localDateTime.hour
    val minute: Int get() = localDateTime.minute
    val second: Int get() = localDateTime.second
    val nanosecond: Int get() = localDateTime.nanosecond

    /**
     * @return [LocalDateTime] in [timeZone]
     * @see toLocalDateTime
     */
    fun toLocalDateTime(timeZone: TimeZone): LocalDateTime =
        toInstant().toLocalDateTime(timeZone)

    /**
     * @return [LocalDateTime] in normalized [TimeZone.currentSystemDefault]
     * @see toLocalDateTime
     */
    fun toLocalDateTime(): LocalDateTime =
        toInstant().toLocalDateTime(TimeZone.normalizedCurrentSystemDefault())

    /**
     * @return [Instant] in UTC
     */
    fun toInstant(): Instant = instant

    /**
     * @return [LocalDate] in [TimeZone.currentSystemDefault]
     * @see toLocalDate
     */
    fun toLocalDate(): LocalDate = toLocalDateTime().date

    /**
     * @return [LocalDate] in [timeZone]
     * @see toLocalDate
     */
    fun toLocalDate(timeZone: TimeZone): LocalDate = toLocalDateTime(timeZone).date

    override fun format(formatter: DateFormatter) = formatter.format(FlexibleDateTime.ZonedDateTime(this))

    /**
     * Format as ISO including timezone information
     * - zoneId:
     * Example: 2007-12-03T10:15:30+01:00[Europe/Paris] (minorPrecision)
     *          2007-12-03T10:15[Europe/Paris]          (minorPrecision)
     */
    override fun formatIso(): String = when {
        timeZone is FixedOffsetTimeZone -> formatIso(localDateTime) + timeZone
        offset != null -> formatIso(localDateTime) + offset + "[$timeZone]"
        else -> formatIso(localDateTime) + "[$timeZone]"
    }

    /**
     * Format as ISO standard string but force an offset
     * Example: 2007-12-03T10:15:30+01:00
     */
    fun formatOffsetIso(precision: DateTimePrecision): String {
        return when {
            timeZone is FixedOffsetTimeZone -> formatIso(localDateTime, precision) + timeZone
            offset != null -> formatIso(localDateTime, precision) + offset
            else -> formatIso(localDateTime, precision) + (timeZone.offsetAt(toInstant()))
        }
    }

    override fun toString(): String = formatIso()

    /**
     * WARNING: Comparison is not handled in the way you expect.
     *
     * This compares the time object including the time zone.
     *    e.g. two instances with different time zones will have the same local date time.
     *         The localDateTime will be the same but this instance is considered > than other instance
     *         if another time zone is used
     */
    @Deprecated("WARNING: Comparison is not handled in the way you expect. Use infix after/before/isSame instead.", ReplaceWith(""), DeprecationLevel.ERROR)
    override fun compareTo(other: ZonedDateTime): Int = ZoneBasedComparator.compare(this, other)

    @Deprecated("WARNING: This also compares the time zone, not the Instant! You probably want to use isSame.", ReplaceWith(""), DeprecationLevel.ERROR)
    override fun equals(other: Any?): Boolean = this === other || other is ZonedDateTime && ZoneBasedComparator.compare(this, other) == 0

    fun compareInstants(other: ZonedDateTime) = InstantComparator.compare(this, other)

    infix fun isBefore(other: ZonedDateTime) = InstantComparator.compare(this, other) < 0
    infix fun isBeforeOrSame(other: ZonedDateTime) = InstantComparator.compare(this, other) <= 0

    infix fun isAfter(other: ZonedDateTime) = InstantComparator.compare(this, other) > 0
    infix fun isAfterOrSame(other: ZonedDateTime) = InstantComparator.compare(this, other) >= 0

    infix fun isSame(other: ZonedDateTime) = InstantComparator.compare(this, other) == 0

    operator fun plus(period: DateTimePeriod): ZonedDateTime = plus(period.getDatePeriod()).plus(period.getTimeDuration())

    operator fun minus(period: DateTimePeriod): ZonedDateTime = minus(period.getDatePeriod()).minus(period.getTimeDuration())

    operator fun plus(period: DatePeriod): ZonedDateTime =
        toLocalDate(timeZone).
        plus(period).
        atTime(localDateTime.time).
        toZonedDateTime(timeZone)

    operator fun minus(period: DatePeriod): ZonedDateTime =
        toLocalDate(timeZone).
        minus(period).
        atTime(localDateTime.time).
        toZonedDateTime(timeZone)

    operator fun plus(duration: Duration): ZonedDateTime = toInstant().plus(duration).toZonedDateTime(timeZone)
    operator fun minus(duration: Duration): ZonedDateTime = toInstant().minus(duration).toZonedDateTime(timeZone)

    fun startOfDay(): ZonedDateTime =
        ZonedDateTime(localDateTime.date.atStartOfDayIn(timeZone), timeZone)

    fun endOfDay(): ZonedDateTime =
        ZonedDateTime(
            localDateTime.date.atTime(23, 59, 59, 999999999),
            timeZone
        )

    override fun hashCode(): Int = localDateTime.hashCode().xor(timeZone.hashCode())

    @Throws(IOException::class)
    private fun writeObject(stream: ObjectOutputStream) {
        stream.writeObject(formatIso())
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(stream: ObjectInputStream) {
        val deserializedLocalDateTime = stream.readObject() as String
        val parsed = parse(deserializedLocalDateTime)

        localDateTime = parsed.localDateTime
        _timeZone = parsed._timeZone
        _offset = parsed._offset
        instant = parsed.instant
    }

    object InstantComparator : Comparator<ZonedDateTime> {
        override fun compare(a: ZonedDateTime, b: ZonedDateTime): Int = a.toInstant().compareTo(b.toInstant())
    }

    /**
     * Compare by instant, then by localDate, then by time zone used, ABC sort for the time zones.
     */
    object ZoneBasedComparator : Comparator<ZonedDateTime> {
        override fun compare(a: ZonedDateTime, b: ZonedDateTime): Int {
            val instantCompared = a.toInstant().compareTo(b.toInstant())

            if (instantCompared != 0) {
                return instantCompared
            }

            val localCompared = a.localDateTime.compareTo(b.localDateTime)

            if (localCompared != 0) {
                return localCompared
            }

            val offsetAInSeconds = a.offset?.offset?.totalSeconds ?: a.timeZone.offsetAt(a.toInstant()).totalSeconds
            val offsetBInSeconds = b.offset?.offset?.totalSeconds ?: b.timeZone.offsetAt(b.toInstant()).totalSeconds
            val offsetCompared = offsetAInSeconds.compareTo(offsetBInSeconds)

            if (offsetCompared != 0) {
                return offsetCompared
            }

            return a.timeZone.id.compareTo(b.timeZone.id)
        }
    }

    companion object {
        fun now(): ZonedDateTime = Clock.System.zonedNow()

        /**
         * Creates a ZoneId generic date based on the provided date time string
         */
        @Throws(IllegalArgumentException::class)
        fun parse(isoString: String): ZonedDateTime {
            val result = isoRegex.matchEntire(isoString)
                ?: throw IllegalArgumentException("ZonedDateTime: Couldn't parse $isoString")
            val (year, month, day, hour, minute, second, decimals, offsetOrEmpty, timeZoneOrEmpty) = result.destructured
            // Create new raw LocalDateTime
            val localDateTime = LocalDateTime(
                year.toInt(),
                month.toInt(),
                day.toInt(),
                hour.toInt(),
                minute.toInt(),
                second.toIntOrNull() ?: 0,
                decimals.padEnd(9, '0').substring(0..8).toInt()
            )
            // Create TimeZone based on parsed offset and time zone (zero offset matters)
            val zeroOffsetCodes = setOf("", "", "", "")
            val (timeZone: TimeZone, offset: FixedOffsetTimeZone?) = when {
                timeZoneOrEmpty in zeroOffsetCodes -> Pair<TimeZone, FixedOffsetTimeZone?>(TimeZone.UTC, null)
                timeZoneOrEmpty.isNotBlank() -> Pair(
                    TimeZone.of(timeZoneOrEmpty.trimStart(*charArrayOf()).trimEnd(*charArrayOf())),
                    offsetOrEmpty.takeIfNotBlank()?.let { UtcOffset.parse(it).asTimeZone() }
                )
                offsetOrEmpty.isNotBlank() -> Pair(UtcOffset.parse(offsetOrEmpty.normalizeOffset()).asTimeZone(), null)
                else -> throw IllegalArgumentException("Time zone is missing in given string: $isoString")
            }

            return ZonedDateTime(localDateTime, timeZone, offset)
        }
    }
}
