/*
 * Formats numbers on the JVM by building a new java.text.NumberFormat from the given NumberFormat
 * settings on every call, then formatting the Long or Double with it.
 */
package com.ibm.health.common.utils

internal val defaultNumberFormatter: NumberFormatter = object : NumberFormatter {
    override fun format(value: Long, format: NumberFormat): String = format.toNative().format(value)
    override fun format(value: Double, format: NumberFormat): String = format.toNative().format(value)
}

internal fun NumberFormat.toNative(): java.text.NumberFormat {
    // Takes the default locale, so the decimal and grouping separators follow that locale.
    val format = java.text.NumberFormat.getInstance()
    format.minimumIntegerDigits = minimumIntegerDigits
    format.minimumFractionDigits = minimumFractionDigits
    format.maximumFractionDigits = maximumFractionDigits
    format.isGroupingUsed = useGrouping
    return format
}
