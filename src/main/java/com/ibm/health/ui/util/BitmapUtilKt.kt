/*
 * Shrinks bitmaps on the IO dispatcher. getResizedBitmap scales an in-memory bitmap down by a
 * whole-number factor. decodeSampledBitmapFromResource decodes a file twice: once for its bounds,
 * then with a power-of-two sample size from calculateInSampleSize.
 */
package com.ibm.health.ui.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ensody.reactivestate.dispatchers
import kotlinx.coroutines.withContext

suspend fun getResizedBitmap(
    maxWidth: Int,
    maxHeight: Int,
    bitmap: Bitmap,
    applyFilter: Boolean = true,
) : Bitmap {
    var width = bitmap.width
    var height = bitmap.height
    // Uses integer division. A 4000x3000 bitmap with a 1000x1000 limit gives max(4, 3) = 4, so the
    // result is 1000x750. A factor of 1 or 0 returns the input bitmap unchanged.
    val sampleSize = maxOf(width / maxWidth, height / maxHeight)
    return withContext(dispatchers.io) {
        if (sampleSize > 1) {
            width /= sampleSize
            height /= sampleSize
            Bitmap.createScaledBitmap(bitmap, width, height, applyFilter)
        } else {
            bitmap
        }
    }
}

suspend fun decodeSampledBitmapFromResource(
    path: String,
    reqWidth: Int,
    reqHeight: Int,
) : Bitmap = withContext(dispatchers.io) {
    BitmapFactory.Options().run {
        // This first pass fills only outWidth and outHeight, which the sample-size calculation
        // needs before the real decode.
        inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, this)
        inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)
        inJustDecodeBounds = false
        BitmapFactory.decodeFile(path, this)
    }
}

private fun calculateInSampleSize(
    options: BitmapFactory.Options,
    reqWidth: Int,
    reqHeight: Int,
) : Int {
    val (height: Int, width: Int) = options.run { outHeight to outWidth }
    var inSampleSize = 1

    // Example: a 2000x1000 image against 500x500 gives halves of 1000x500. The loop passes at 1
    // and becomes 2, then stops because 250 < 500, so the image decodes at 1000x500.
    if (height > reqHeight || width > reqWidth) {
        val halfHeight: Int = height / 2
        val halfWidth: Int = width / 2
        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
        // height and width larger than the requested height and width.
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }
    return inSampleSize
}
