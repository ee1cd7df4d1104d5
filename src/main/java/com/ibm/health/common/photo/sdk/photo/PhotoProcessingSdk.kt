/*
 * Finds a document's four corners in a bitmap and warps the enclosed quadrilateral into a straight
 * image, using ImageProcessingUtil and the Ish native routines. Callers must call setAppContext,
 * then loadModel, before detectDocumentEdges, which throws unless the shared model flag is set;
 * processImage does not check it. PointsUtil converts corners between Android and native point
 * types in both directions.
 */
package com.ibm.health.common.photo.sdk.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import com.ibm.health.common.photo.sdk.util.ImageProcessingUtil
import com.ibm.ppsdk.core.Mat
import com.ibm.ppsdk.core.MatOfPoint
import com.ibm.ppsdk.ish.Ish

/**
 * Photo processing implementation that with usage of Photo Processing SDK library
 */
class PhotoProcessingSdk : PhotoProcessing {

    companion object {
        /**
         * Output resolution passed to Ish.keystoneImage for the warped result.
         */
        const val OUTPUT_RESOLUTION = 3868706
        /**
         * Used as a divisor, so default corners sit a tenth of each dimension inside the edges.
         */
        private const val DEFAULT_POINTS_PERCENT = 10
        private const val NUMBER_OF_POINTS = 4
    }

    /**
     * Held only so loadModel can read assets; null until setAppContext is called.
     */
    private var context: Context? = null

    override fun setAppContext(context: Context){
        this.context = context
    }

    override fun rotateImage(bitmap: Bitmap, angle: Float): Bitmap {
        return ImageProcessingUtil.rotateImage(bitmap, angle)
    }

    override fun detectDocumentEdges(bitmap: Bitmap): List<Point> {
        requireInitialization()
        val points = ImageProcessingUtil.recognizeFrame(bitmap)
        val list = PointsUtil.convertOCVPointsToPoints(points)
        // Anything other than exactly four detected corners, including none, falls back to the
        // inset default rectangle, so callers always get four points.
        return if (list.size != NUMBER_OF_POINTS) {
            calculateDefaultPoints(bitmap)
        } else {
            list
        }
    }

    /**
     * Example: a 1000x800 bitmap gives (100,80), (900,80), (900,720), (100,720), clockwise from
     * top-left; integer division truncates.
     */
    private fun calculateDefaultPoints(bitmap: Bitmap): List<Point> {
        return listOf(
                Point(bitmap.width.div(DEFAULT_POINTS_PERCENT),
                        bitmap.height.div(DEFAULT_POINTS_PERCENT)),
                Point(bitmap.width - bitmap.width.div(DEFAULT_POINTS_PERCENT),
                        bitmap.height.div(DEFAULT_POINTS_PERCENT)),
                Point(bitmap.width - bitmap.width.div(DEFAULT_POINTS_PERCENT),
                        bitmap.height - bitmap.height.div(DEFAULT_POINTS_PERCENT)),
                Point(bitmap.width.div(DEFAULT_POINTS_PERCENT),
                        bitmap.height - bitmap.height.div(DEFAULT_POINTS_PERCENT)))
    }

    override fun processImage(bitmap: Bitmap, edges: List<Point>): Bitmap {
        val matImage = ImageProcessingUtil.bitmapToMat(bitmap)
        val newPoints = PointsUtil.convertPointsToOCVPoints(edges)
        val matKeystoned = keystoneImage(matImage, newPoints)
        return ImageProcessingUtil.matToBitmap(matKeystoned)
    }

    override fun loadModel(){
        context?.let {
            ImageProcessingUtil.loadModel(it)
        } ?: throw IllegalStateException("Context is not initialized. Call setAppContext() method first!")
    }

    override fun unloadModel(){
        ImageProcessingUtil.unloadModel()
    }

    private fun keystoneImage(mat: Mat, points: Array<com.ibm.ppsdk.core.Point>): Mat {
        // The aspect ratio is estimated from the quad and the source size, then used to warp into
        // a fresh Mat.
        val ratio = Ish.aspectRatioForQuad(MatOfPoint(*points), mat.cols(), mat.rows(), -1.0)
        val matKeystoned = Mat()
        Ish.keystoneImage(mat, matKeystoned, MatOfPoint(*points), ratio, OUTPUT_RESOLUTION, true)

        return matKeystoned
    }

    private fun requireInitialization() {
        if (!ImageProcessingUtil.isModelLoaded) {
            throw IllegalStateException("Model has not been loaded, please call first loadModel(context) function.")
        }
    }
}
