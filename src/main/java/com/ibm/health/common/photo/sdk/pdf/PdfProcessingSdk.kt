/*
 * Builds a multi-page PDF from photo files. Each photo is decoded through decodeScaledBitmap,
 * rotated by the angle getRotation reports, and encoded in memory as a one-page PDF. The pages are
 * then concatenated in list order into the target file. Bitmaps are recycled as soon as their page
 * is encoded, and the elapsed time is logged when logging is enabled.
 */
package com.ibm.health.common.photo.sdk.pdf

import android.graphics.Bitmap
import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.photo.sdk.util.ImageProcessingUtil
import com.ibm.ppsdk.core.MatOfByte
import com.ibm.ppsdk.ish.Ish
import java.io.File
import java.io.IOException
import timber.log.Timber

class PdfProcessingSdk : PdfProcessing {

    @Throws(IOException::class)
    override fun generatePdf(photos: List<File>, file: File) {
        val startTime = System.currentTimeMillis()
        val pdfs = mutableListOf<MatOfByte>()
        photos.forEach { photoFile ->
            val path = photoFile.path
            val bitmap = ImageProcessingUtil.decodeScaledBitmap(path, 3868706)
            val angle = ImageProcessingUtil.getRotation(path)
            // A photo that fails to decode is skipped silently and adds no page.
            bitmap?.let {
                val rotatedBitmap = ImageProcessingUtil.rotateImage(bitmap, angle)
                pdfs.add(generateSinglePagePdf(rotatedBitmap))
                // The recycle happens only when rotateImage returned a new bitmap, so a shared
                // instance is not recycled twice.
                if (rotatedBitmap != bitmap) {
                    rotatedBitmap.recycle()
                }
                bitmap.recycle()
            }
        }
        Ish.concatenateSinglePagePDFs(file.toString(), pdfs)
        val duration = System.currentTimeMillis() - startTime
        if (Lumber.enabled) {
            val message = "PDF generation took $duration ms"
            if (detectedUnitTests) {
                println(listOfNotNull(message, null).joinToString("\n"))
            }
            Timber.d(null as Throwable?, message)
        }
    }

    private fun generateSinglePagePdf(bitmap: Bitmap): MatOfByte {
        val singlePagePdf = MatOfByte()
        Ish.writeImagePDFintoMemory(singlePagePdf, ImageProcessingUtil.bitmapToMat(bitmap))
        return singlePagePdf
    }
}
