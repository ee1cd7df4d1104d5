/*
 * Checks that ISO date-times parse and format with the requested precision. Flexible dates keep
 * only the fields they were given, both in ISO form and in the day.month.year pattern.
 */
package com.ibm.health.common.datetime

import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class DateTimeFormatTest {
    @Test
    fun zonedDateTimeParsesAndFormatsIso() {
        val parsed = ZonedDateTime.parse("2007-12-03T10:15:30Z")
        assertEquals("2007-12-03T10:15:30Z", parsed.formatIso())
        assertEquals("2007-12-03T10:15:30.000Z", parsed.formatOffsetIso(DateTimePrecision.MILLI))
        // With LEAST_NECESSARY, a time given without seconds formats back without them.
        assertEquals("2007-12-03T10:15Z", ZonedDateTime.parse("2007-12-03T10:15Z").formatOffsetIso(DateTimePrecision.LEAST_NECESSARY))
    }

    @Test
    fun flexibleDatesKeepTheirPrecision() {
        // The year is padded to four digits, so 987 prints as 0987.
        assertEquals("03.02.0987", LocalDate(987, 2, 3).format(DateFormatter.date))
        assertEquals("2007-05", FlexibleDateTime.parse("2007-05").formatIso())
        // A year-month value formats as month.year with no day.
        assertEquals("05.2007", FlexibleDateTime.parse("2007-05").format(DateFormatter.date))
        assertEquals("2007", FlexibleDateTime.parse("2007").formatIso())
    }
}
