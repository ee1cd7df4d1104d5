/*
 * Shows a photo scaled to fit its frame with a polygon over it, and converts corner points between
 * the original bitmap's pixels and the displayed copy's pixels. initView posts its work, stores
 * the original, shows the fitted copy, then scales the given edges down and hands them to the
 * polygon view. getCroppedArea scales the polygon's points back up. Both directions use separate
 * width and height ratios between tempBitmap and original.
 */
package com.ibm.health.ui.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ibm.health.ui.databinding.EgaDocumentImageCropViewBinding
import com.ibm.ibmhealth_ui_common.R

/**
 * A view to allow the user to adjust the edges of a document.
 */
class CropView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: EgaDocumentImageCropViewBinding =
        EgaDocumentImageCropViewBinding.inflate(LayoutInflater.from(context), this, true)
    // A 1×1 placeholder until the block posted by initView replaces it.
    private var original: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    // The bitmap actually on screen. While it is null, both scaling functions return empty lists.
    private var tempBitmap: Bitmap? = null

    /**
     * Initializes the view with the given bitmap and a list of points representing
     * the edges of the document.
     * @param bitmap the bitmap of the source image
     * @param edges the list of points of the document edges
     */
    fun initView(bitmap: Bitmap, edges: List<Point> = emptyList()) {
        // Posting defers the work until after sourceFrame has been laid out, so createScaledBitmap
        // gets the frame's real width and height.
        binding.sourceFrame.post {
            original = bitmap
            setBitmap(bitmap)
            decorateImage(edges)
        }
    }

    /**
     * Gets the bounds of the adjusted crop frame, scaled to the original bitmap.
     * @return the list of points of the bounds
     */
    fun getCroppedArea(): List<Point> = upScalePoints()

    private fun setBitmap(original: Bitmap) {
        val bitmap = createScaledBitmap(
            original,
            binding.sourceFrame.width,
            binding.sourceFrame.height
        )
        binding.sourceImageView.setImageBitmap(bitmap)

        val drawable: Drawable? = binding.sourceImageView.drawable
        // The copy is read back from the image view. If the drawable is not a BitmapDrawable,
        // tempBitmap becomes null and no polygon is shown.
        tempBitmap = (drawable as? BitmapDrawable)?.bitmap
    }

    private fun decorateImage(scalePoints: List<Point>) {
        val map = downScalePoints(scalePoints)
        binding.polygonView.getOrderedPoints(map).also { showPolygonViewWithPoints(it) }
    }

    private fun upScalePoints(): List<Point> {
        return tempBitmap?.let { temp ->
            binding.polygonView.points.map {
                // For example, with an original of 4000×3000 shown as 1000×750, the factor is
                // (4.0, 4.0), so the polygon point (250, 100) becomes (1000, 400).
                mapToFactoredPoint(
                    it.value,
                    calculateFactorForUpScale(temp, original)
                )
            }
        }.orEmpty()
    }

    private fun downScalePoints(scalePoints: List<Point>): List<Point> {
        return tempBitmap?.let { temp ->
            scalePoints.map {
                mapToFactoredPoint(
                    it,
                    calculateFactorForDownScale(temp, original)
                )
            }
        }.orEmpty()
    }

    private fun createScaledBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val matrix = Matrix()
        // CENTER keeps the aspect ratio. For example, 4000×3000 placed in a 1080×1500 frame scales
        // by 0.27, giving 1080×810.
        matrix.setRectToRect(
            RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER
        )
        // Filtering is turned on (the final true argument) to smooth the scaled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun showPolygonViewWithPoints(pointsMap: Map<Int, Point>) {
        tempBitmap?.let { bitmap ->
            val offset: Int = context.resources.getDimension(R.dimen.ega_grid_four).toInt()
            binding.polygonView.points = pointsMap
            binding.polygonView.visibility = VISIBLE
            val padding = offset
            // The polygon view is larger than the image by the grid dimension on each axis.
            // Because it is centered, that leaves half of the padding on every side.
            val params = LayoutParams(
                bitmap.width + padding,
                bitmap.height + padding
            )
            params.gravity = Gravity.CENTER
            binding.polygonView.layoutParams = params
        }
    }

    private fun mapToFactoredPoint(pair: Point, calculatedFactor: Pair<Float, Float>): Point {
        val (first, second) = calculatedFactor
        // toInt truncates, so scaling a point down and back up can lose up to about one factor's
        // worth of pixels.
        val pointX = (pair.x * first).toInt()
        val pointY = (pair.y * second).toInt()
        return Point(pointX, pointY)
    }

    private fun calculateFactorForDownScale(bitmap: Bitmap, original: Bitmap): Pair<Float, Float> {
        val factorX: Float = bitmap.width.toFloat() / original.width
        val factorY: Float = bitmap.height.toFloat() / original.height
        return factorX to factorY
    }

    // This is the inverse of calculateFactorForDownScale, so the two factors multiply to roughly 1
    // on each axis.
    private fun calculateFactorForUpScale(bitmap: Bitmap, original: Bitmap): Pair<Float, Float> {
        val factorX: Float = original.width.toFloat() / bitmap.width
        val factorY: Float = original.height.toFloat() / bitmap.height
        return factorX to factorY
    }
}
