/*
 * Converts between this Year and java.time.Year by copying the year number.
 */
package com.ibm.health.common.datetime

import java.time.Year as JavaYear

fun Year.toJavaYear(): JavaYear = JavaYear.of(year)
fun JavaYear.toKotlinYear(): Year = Year(value)
