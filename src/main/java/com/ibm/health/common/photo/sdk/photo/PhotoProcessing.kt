package com.ibm.health.common.photo.sdk.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point

/**
 * Document photos: find the document's four corners and straighten the quad they span.
 */
interface PhotoProcessing {
    fun setAppContext(context: Context)

    fun rotateImage(bitmap: Bitmap, angle: Float): Bitmap

    fun detectDocumentEdges(bitmap: Bitmap): List<Point>

    fun processImage(bitmap: Bitmap, edges: List<Point>): Bitmap

    fun loadModel()

    fun unloadModel()
}
