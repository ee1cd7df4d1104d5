/*
 * Holds number-rendering options with defaults and declares a formatter that renders a long or a
 * double with them.
 */
package com.ibm.health.common.utils

data class NumberFormat(
    val minimumIntegerDigits: Int = 1,
    val minimumFractionDigits: Int = 0,
    val maximumFractionDigits: Int = 3,
    val useGrouping: Boolean = true,
)

interface NumberFormatter {
    fun format(value: Long, format: NumberFormat): String
    fun format(value: Double, format: NumberFormat): String
}
