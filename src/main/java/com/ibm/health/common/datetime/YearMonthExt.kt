/*
 * Converts between YearMonth and java.time.YearMonth by copying the year and the java.time.Month
 * value.
 */
package com.ibm.health.common.datetime

import java.time.YearMonth as JavaYearMonth

fun YearMonth.toJavaYearMonth(): JavaYearMonth = JavaYearMonth.of(
    year,
    month
)

fun JavaYearMonth.toKotlinYearMonth(): YearMonth = YearMonth(
    year,
    month
)
