/*
 * Checks that generatePdf writes one page per input image, in list order. It writes a portrait
 * JPEG and a landscape PNG to a temp folder, then reopens the result with PDFBox. Each page's
 * media box orientation is compared against its source image.
 */
package com.ibm.health.common.photo.sdk

import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.apache.pdfbox.Loader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PdfProcessingTest {

    @Test
    fun `two photos become a two-page PDF in their order`() {
        // mkdirs creates the folder if needed; repeated runs overwrite the same three file names.
        val dir = File(System.getProperty("java.io.tmpdir"), "pdf-photos").apply { mkdirs() }
        val first = File(dir, "first.jpg").also { ImageIO.write(BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        val second = File(dir, "second.png").also { ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", it) }
        val pdf = File(dir, "photos.pdf")

        ImageProcessingProvider.provideImageProcessing().generatePdf(listOf(first, second), pdf)

        Loader.loadPDF(pdf).use { document ->
            assertEquals(2, document.numberOfPages)
            // The 300x400 image is taller than wide and the 400x300 one is not. The expected list
            // [true, false] therefore checks both page count order and per-page sizing.
            assertEquals(listOf(true, false), document.pages.map { it.mediaBox.height > it.mediaBox.width })
        }
    }
}
