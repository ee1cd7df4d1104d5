/*
 * Implements the barcode interface on the Ish library, and every public method just picks a format
 * value and hands off to a private helper. Reads wrap the pixels as a one-channel 8-bit Mat, first
 * copying array input into a direct buffer. The scan is limited to a centred sub-rectangle, and
 * only the first decoded text reaches the callback, which is never called when nothing is found.
 * Generation renders text into a Mat and converts it to a Bitmap.
 */
package com.ibm.health.common.photo.sdk.barcode

import android.graphics.Bitmap
import com.ibm.health.common.photo.sdk.util.ImageProcessingUtil
import com.ibm.ppsdk.core.CvType
import com.ibm.ppsdk.core.Mat
import com.ibm.ppsdk.core.MatOfInt
import com.ibm.ppsdk.core.Rect
import com.ibm.ppsdk.ish.Ish
import com.ibm.ppsdk.ish.ReadBarcodesParameters
import java.nio.ByteBuffer

class BarcodeProcessingSdk : BarcodeProcessing {

    override fun readQRCode(
        width: Int,
        height: Int,
        rotation: Int,
        rowStride: Int,
        image: ByteArray,
        action: (String) -> Unit
    ) {
        // 8192 is the format value shared with generateQRCode, and it becomes the only entry of
        // possibleFormats.
        readBarcode(
            width,
            height,
            rotation,
            rowStride,
            image,
            8192,
            action
        )
    }

    override fun readQRCode(
        width: Int,
        height: Int,
        rotation: Int,
        rowStride: Int,
        image: ByteBuffer,
        action: (String) -> Unit
    ) {
        readBarcode(
            width,
            height,
            rotation,
            rowStride,
            image,
            8192,
            action
        )
    }

    override fun generateQRCode(text: String, width: Int, height: Int): Bitmap {
        return writeBarcode(width, height, text, 8192)
    }

    override fun readDataMatrix(
        width: Int,
        height: Int,
        rotation: Int,
        rowStride: Int,
        image: ByteArray,
        action: (String) -> Unit
    ) {
        // 128 is the Data Matrix format value, shared with generateDataMatrix.
        readBarcode(
            width,
            height,
            rotation,
            rowStride,
            image,
            128,
            action
        )
    }

    override fun readDataMatrix(
        width: Int,
        height: Int,
        rotation: Int,
        rowStride: Int,
        image: ByteBuffer,
        action: (String) -> Unit
    ) {
        readBarcode(
            width,
            height,
            rotation,
            rowStride,
            image,
            128,
            action
        )
    }

    override fun generateDataMatrix(text: String, width: Int, height: Int): Bitmap {
        return writeBarcode(width, height, text, 128)
    }

    override fun readCode39(
        width: Int,
        height: Int,
        rotation: Int,
        rowStride: Int,
        image: ByteArray,
        action: (String) -> Unit
    ) {
        // Code 39 uses format value 4 and has no matching generator.
        readBarcode(
            width,
            height,
            rotation,
            rowStride,
            image,
            4,
            action
        )
    }

    override fun readCode39(
        width: Int,
        height: Int,
        rotation: Int,
        rowStride: Int,
        image: ByteBuffer,
        action: (String) -> Unit
    ) {
        readBarcode(
            width,
            height,
            rotation,
            rowStride,
            image,
            4,
            action
        )
    }

    private fun readBarcode(
        width: Int,
        height: Int,
        rotation: Int,
        rowStride: Int,
        imageBytes: ByteArray,
        barcodeType: Int,
        successAction: (String) -> Unit
    ) {
        // imageBytes must hold at least (height - 1) * rowStride + width bytes, otherwise the copy
        // into the direct buffer throws.
        val buffer = IOUtils.makeByteBuffer(imageBytes, (height - 1) * rowStride + width)
        // Rows start rowStride bytes apart and hold width one-byte pixels. For example, 640x480
        // with stride 704 needs 479 * 704 + 640 = 337856 bytes, because the last row carries no
        // padding.
        val mat = Mat(height, width, CvType.CV_8UC1, buffer, rowStride)
        // Only the first result is used, and if there is no result or its text is null the
        // callback is skipped.
        Ish.readBarcodes(mat, createParametersForBarcodeReading(mat, rotation, barcodeType))
            .firstOrNull()?.get_text()?.let {
                successAction(it)
            }
    }

    private fun readBarcode(
        width: Int,
        height: Int,
        rotation: Int,
        rowStride: Int,
        buffer: ByteBuffer,
        barcodeType: Int,
        successAction: (String) -> Unit
    ) {
        // Heap buffers fail with IllegalArgumentException here; unlike the array overload, this
        // path makes no copy.
        require(buffer.isDirect) { "The passed ByteBuffer must be direct!" }
        val mat = Mat(height, width, CvType.CV_8UC1, buffer, rowStride)
        Ish.readBarcodes(mat, createParametersForBarcodeReading(mat, rotation, barcodeType))
            .firstOrNull()?.get_text()?.let {
                successAction(it)
            }
    }

    private fun writeBarcode(width: Int, height: Int, text: String, barcodeType: Int): Bitmap {
        val mat = Mat()
        // The empty Mat is filled by Ish.writeBarcode, which reports success as a boolean, and
        // false leads to the exception below rather than an empty Bitmap.
        if (Ish.writeBarcode(mat, text, barcodeType, width, height, 0)) {
            return ImageProcessingUtil.matToBitmap(mat)
        }
        throw IllegalStateException("Could not generate barcode for $text")
    }

    private fun createParametersForBarcodeReading(
        mat: Mat,
        rotation: Int,
        barcodeType: Int
    ): ReadBarcodesParameters {
        val parameters = ReadBarcodesParameters()
        // Only the longer side of the image gets a border cut off before scanning
        val borderLargerSide =
            if (mat.cols() > mat.rows()) BORDER_LARGER_SIDE else BORDER_SMALLER_SIDE
        // A square image fails cols > rows, so its trim falls on the rows.
        val borderSmallerSide =
            if (mat.cols() > mat.rows()) BORDER_SMALLER_SIDE else BORDER_LARGER_SIDE
        // At 640x480 the offsets are xOffset 96 and yOffset 0, giving Rect(96, 0, 448, 480). At
        // 480x640 the rectangle becomes Rect(0, 96, 480, 448).
        val xOffset = (mat.cols() * borderLargerSide).toInt()
        val yOffset = (mat.rows() * borderSmallerSide).toInt()
        parameters.set_tryHarder(false)
        parameters.set_possibleFormats(MatOfInt(barcodeType))
        parameters.set_rotateResultPoints(rotation)
        parameters.set_subRect(
            Rect(
                xOffset,
                yOffset,
                mat.cols() - 2 * xOffset,
                mat.rows() - 2 * yOffset
            )
        )
        return parameters
    }

    companion object {
        /**
         * This is the fraction cut from each end of the longer side, so 0.15 keeps its middle 70%.
         */
        private const val BORDER_LARGER_SIDE = 0.15f
        private const val BORDER_SMALLER_SIDE = 0.0f
    }
}
