/*
 * Process-wide helpers around the Ish native library: loading the detection model, converting
 * between Bitmap and Mat, detecting document corners, decoding images downscaled to a pixel
 * budget, and applying EXIF rotation. isModelLoaded is the one shared flag that PhotoProcessingSdk
 * reads before detection. loadModel and unloadModel are synchronized, and loadModel refuses to run
 * again until unloadModel has been called.
 */
package com.ibm.health.common.photo.sdk.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import com.ibm.ppsdk.core.Mat
import com.ibm.ppsdk.core.Point
import com.ibm.ppsdk.ish.DetectDocumentParameters
import com.ibm.ppsdk.ish.Ish
import com.ibm.ppsdk.ish.Utils
import java.io.IOException
import kotlin.math.roundToInt
import kotlin.math.sqrt

internal object ImageProcessingUtil {

    private const val MODEL_NAME = "model.dat"
    /**
     * Detection parameters are built once, on first detection, and shared by all later calls.
     */
    private val PARAMS: DetectDocumentParameters by lazy { getDocumentDetectParams() }
    /**
     * Volatile so threads reading the flag outside the synchronized methods see the latest write.
     */
    @Volatile
    var isModelLoaded = false

    fun loadNativeLibrary() {
        Utils.loadNativeLibrary()
    }

    @Synchronized
    fun loadModel(context: Context) {
        check(!isModelLoaded) { "${javaClass.name} is already initialized!" }
        val thread = Thread {
            isModelLoaded = Ish.loadModelFromAssets(context.assets, MODEL_NAME)
        }
        thread.run()
    }

    @Synchronized
    fun unloadModel() {
        Ish.unloadModel()
        isModelLoaded = false
    }

    fun recognizeFrame(bitmap: Bitmap): Array<Point> {
        return detectDocumentCorners(bitmapToMat(bitmap))
    }

    fun bitmapToMat(bitmap: Bitmap): Mat {
        // Converts to an immutable ARGB_8888 copy, leaving the caller's bitmap as it is.
        val bmp32 = bitmap.copy(Bitmap.Config.ARGB_8888, false)
        val mat = Mat()
        Utils.bitmapToMat(bmp32, mat)
        return mat
    }

    fun matToBitmap(mat: Mat): Bitmap {
        val resultBitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888)
        Utils.matToBitmap(mat, resultBitmap)
        return resultBitmap
    }

    fun decodeScaledBitmap(path: String, requiredSize: Int): Bitmap? {
        // Decoding takes two passes: the bounds pass reads only dimensions, then the pixels are
        // decoded with a power-of-two sample size plus density scaling. Example: 4000x3000 with
        // requiredSize 2,000,000 gives inSampleSize 2 and scaled width 1633. inDensity 4000 and
        // inTargetDensity 3266 then shrink the 2000-pixel sampled width to 1633.
        val boundsOptions = BitmapFactory.Options()
        boundsOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, boundsOptions)
        val inSampleSize = calculateInSampleSize(boundsOptions.outWidth, boundsOptions.outHeight, requiredSize)
        val scaledWidth = calculateScaledWidth(boundsOptions.outWidth, boundsOptions.outHeight, requiredSize)
        val decodeOptions = BitmapFactory.Options()
        decodeOptions.inScaled = true
        decodeOptions.inSampleSize = inSampleSize
        decodeOptions.inDensity = boundsOptions.outWidth
        decodeOptions.inTargetDensity = scaledWidth * decodeOptions.inSampleSize
        return BitmapFactory.decodeFile(path, decodeOptions)
    }

    private fun calculateInSampleSize(width: Int, height: Int, requiredSize: Int): Int {
        var outWidth = width
        var outHeight = height
        var inSampleSize = 1
        // Halves both sides while half the current area is still at least requiredSize, so the
        // result may be up to twice the budget. For example, 4000x3000 at 2,000,000 stops after
        // one step at 2000x1500 and returns 2.
        while (outWidth * outHeight / 2 >= requiredSize) {
            outWidth /= 2
            outHeight /= 2
            inSampleSize *= 2
        }
        return inSampleSize
    }

    private fun calculateScaledWidth(width: Int, height: Int, requiredSize: Int): Int {
        val totalPixels = width * height
        var outWidth = width
        // Divides width by the square root of the area ratio, so width times the proportional
        // height lands near requiredSize; images already within budget keep their width.
        if (totalPixels > requiredSize) {
            val totalReqPixelsCap = requiredSize.toDouble()
            val pixelsCapRatio = totalPixels.toDouble() / totalReqPixelsCap
            val scale = sqrt(pixelsCapRatio)
            outWidth = (width.toDouble() / scale).roundToInt()
        }
        return outWidth
    }

    @Throws(IOException::class)
    fun getRotation(fileName: String): Float {
        val exif = ExifInterface(fileName)
        val exifOrientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL)

        // Only the three pure rotations map to degrees; a missing tag, flips and transposes all
        // give 0.
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90.0f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180.0f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270.0f
            else -> 0.0f
        }
    }

    fun rotateImage(bitmap: Bitmap, angle: Float): Bitmap {
        // Zero returns the same instance; any other angle returns a new filtered bitmap sized to
        // the rotated bounds.
        return if (angle == 0.0f) {
            bitmap
        } else {
            val matrix = Matrix()
            matrix.postRotate(angle)

            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
    }

    private fun detectDocumentCorners(src: Mat): Array<Point> {
        val detectResult = Ish.detectDocument(src, PARAMS)
        val corners = detectResult.get_corners()
        val result = corners.toArray()

        return result
    }

    private fun getDocumentDetectParams(): DetectDocumentParameters {
        val parameters = DetectDocumentParameters()
        parameters.set_resizeB(true)
        parameters.set_resize_resolution(200000)
        parameters.set_scaleResult(1.0)
        parameters.set_logTimes(true)
        return parameters
    }
}
