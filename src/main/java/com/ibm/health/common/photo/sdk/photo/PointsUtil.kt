package com.ibm.health.common.photo.sdk.photo

import android.graphics.Point

/**
 * Converts between the image library's double points and Android's integer points.
 */
object PointsUtil {
    fun convertOCVPointsToPoints(points: Array<com.ibm.ppsdk.core.Point>): List<Point> =
        points.map { Point(it.x.toInt(), it.y.toInt()) }

    fun convertPointsToOCVPoints(points: List<Point>): Array<com.ibm.ppsdk.core.Point> =
        points.map { com.ibm.ppsdk.core.Point(it.x.toDouble(), it.y.toDouble()) }.toTypedArray()
}
