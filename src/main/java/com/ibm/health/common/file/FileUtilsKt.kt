/*
 * Formats byte counts as readable decimal sizes and extracts a path's file extension.
 */
package com.ibm.health.common.file

import kotlin.math.pow
import kotlin.math.round

import okio.Path

/* Formats a byte count using decimal (SI) units. */
fun Long.readableFileSize(
    precision: Int = 0,
    stripZeroDecimals: Boolean = true
): String {
    val ss = arrayOf("B", "kB", "MB", "GB", "TB", "PB", "EB")

    var size = this

    // Magnitudes under a thousand print unscaled, for example 512 gives "512 B".
    if (size in -999..999) {
        return "$size ${ss[0]}"
    } else {
        /* Threshold at which the rounded value would reach the next unit */
        val thresh = 1_000_000 - (500 / 10.0.pow(precision.coerceIn(0, 2))).toInt()

        var i = 1         // index B  unit
        // The loop stops one unit short because formatSize does the last division by 1000; for
        // 1_500_000 at precision 0, thresh is 999_500, one pass leaves 1500 with i=2, and the
        // result is "2 MB".
        while (size <= -thresh || size >= thresh) {
            size /= 1000
            i++
        }

        var value = formatSize(size.toFloat(), precision, stripZeroDecimals)
        value += " "
        value += ss[i]
        return value
    }
}

private fun formatSize(size: Float, precision: Int, stripZeroDecimals: Boolean): String {
    val scaled = size / 1000

    var value = when (precision) {
        0 -> round(scaled).toInt().toString()
        else -> {
            val scaler = 10.0.pow(precision)
            (round(scaled * scaler) / scaler).toString()
        }
    }

    if (stripZeroDecimals && precision > 0)
        // Drops trailing zeros and then a bare dot, so "3.0" becomes "3".
        value = value.replace("0+$".toRegex(), "").removeSuffix(".")
    return value
}

val Path.fileExtension: String?
    get() = name.run {
        val dotIndex = lastIndexOf('.')
        // A name with no dot or ending in a dot gives null, while "a.tar.gz" gives "gz".
        if (dotIndex != -1 && dotIndex < length - 1) {
            substring(dotIndex + 1)
        } else null
    }
